set -e
command -v aapt>/dev/null||{ apt-get update;apt-get install -y aapt android-framework-res;}
S= P=
cd target
mkdir -p r classes/com/android/tools
for a;do d=${a##*/}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ]&&S="$S -S $d/res"
P=$P:`grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml`
done
sed -i 's/<id /<item type="id" /;s/"android:lStar"/"android_lStar" format="float"/' */res/values*/*.xml
aapt p -fm --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res$S -J r -F app.apk --extra-packages ${P#:}
javac -d classes `find r -name R.java`
printf "android_merged_manifest=$PWD/../src/main/AndroidManifest.xml\nandroid_resource_apk=$PWD/app.apk">classes/com/android/tools/test_config.properties
