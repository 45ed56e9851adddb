# Build step: puts the classes of the AARs in target/aar into target/classes (support-library names renamed
# to androidx by Jetify.java) and makes R and target/resources.ap_ with aapt.
set -e
rm -rf target/classes target/test-classes target/aar-x target/gen
mkdir -p target/classes target/gen target/aar-x
jars= res= pkgs=
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || jars="$jars $d/classes.jar"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
java tools/Jetify.java target/classes $jars
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  -S src/main/res $res -J target/gen --extra-packages "${pkgs#:}" -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
rm -rf target/aar target/aar-x
