# Called by the build with every resolved AAR: unpacks each, puts its classes in target/classes,
# then has aapt write R for the app and each library package (same ids) and target/app.apk,
# which Robolectric loads with the assets.
set -e
aars=target/aars; gen=target/generated-sources/r
rm -rf $aars $gen; mkdir -p $aars $gen target/classes
res=""; packages=""
for aar in "$@"; do
  dir=$aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d target/classes; fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $gen \
  --extra-packages "${packages#:}" -F target/app.apk
javac -nowarn -d target/classes $(find $gen -name R.java)
