#!/bin/sh
# Links src/main/res and the manifest into target/app.ap_, each resource at R.java's id for it,
# and takes androidx.test:monitor's classes out of its AAR for the tests.
# Arguments: the android-all jar, the androidx.test:monitor AAR.
set -eu
mkdir -p target/monitor
(cd target/monitor && jar xf "$2" classes.jar)
# "com.jz.h5game.mjqb:TYPE/NAME = ID" for each constant of R; a style's "_" stands for ".".
awk '/static final class/ { type = $5 }
     /static final int/ { name = $5; if (type == "style") gsub("_", ".", name); sub(";", "", $7)
                          print "com.jz.h5game.mjqb:" type "/" name " = " $7 }' \
    src/main/java/com/jz/h5game/mjqb/R.java > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt \
    -o target/app.ap_ target/res.zip
