#!/usr/bin/env bash
# Run by the build (pom.xml) from the project folder. Unpacks the AARs that copy-dependencies put
# in target/aar, puts their classes on the class output (main) or the test output (test), links
# the libraries' resources with the app's through Debian's aapt, which writes R for each package,
# and tells Robolectric where the linked resources are.
set -euo pipefail
top=$PWD
t=$top/target
res=(-S "$top/src/main/res")
packages=
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aar/$kind"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar")
    [ $kind = main ] || continue
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects <id name=".."/> in res/values.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$dir/res")
    fi
    # A library whose R.txt lists resources reads them through an R class of its own package.
    [ -s "$dir/R.txt" ] && packages+=:$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  done
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "${packages#:}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garmevan
END
