#!/bin/sh
# Links the resources under R.java's ids with aapt2, then runs the tests.
set -e
mvn -q test-compile
awk -F'[ ;]+' '/class [a-z]+ /{t=$6} /= 0x/{n=$5; if(t=="style")gsub(/e_/,"e.",n); print "com.renrania.books6515:" t "/" n " = " $7}' src/main/java/com/renrania/books6515/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
M=~/.m2/repository
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/res.apk target/res.zip
unzip -oq $M/androidx/test/monitor/*/monitor-*.aar classes.jar -d target && (cd target/test-classes && unzip -oq ../classes.jar)
mvn -B test
