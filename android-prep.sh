#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources right after
# maven-dependency-plugin wrote target/aars.txt (every AAR, ':'-separated, in Maven's order):
#  1. unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, where kotlinc,
#     javac and surefire all see them (target/classes starts from these alone on every build, so
#     no class of a source that left the build stays behind);
#  2. aapt (Debian's, API 29) compiles src/main/res over the AARs' res/ into R.java and the
#     resources apk target/resources.ap_; each library gets an R class with the symbols of its
#     R.txt and the app's final ids (as the Android Gradle plugin does);
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     manifest and the resources apk are.
# Needs: apt-get install -y aapt android-framework-res   (and the JDK's jar tool)
set -euo pipefail
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { echo "android-prep.sh needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
base=$1 out=$2 own_extra=${3:-}   # $3: packages of this tree that read the app's R under their own name
classes=$out/aar-classes gen=$out/generated-sources/r apk=$out/resources.ap_
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf "$gen" "$out/res"
mkdir -p "$classes" "$gen" "$out/aar" "$out/test-classes/com/android/tools"

# The resources were written for aapt2; make them readable by aapt (v1) in copies: forward
# "@id/x" references become "@+id/x", <id name="x"/> becomes <item type="id" name="x"/>, and
# styleables stop redefining android: attributes (format= dropped).
fix_res() {
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
}
cp -r "$base/src/main/res" "$out/res"; fix_res "$out/res"

res=(-S "$out/res") extra=()
# The AARs' classes are unpacked once; a change of the AAR list starts them afresh.
cmp -s "$out/aars.txt" "$classes/.aars" || { rm -rf "$classes" "$out/aar"; mkdir -p "$classes" "$out/aar"; }
IFS=: read -r -a aars < "$out/aars.txt" || true   # (the file has no final newline)
for aar in "${aars[@]}"; do
  d=$out/aar/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    [ -d "$d/res" ] && fix_res "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j")
    done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/R.txt" ] || extra+=("$(manifest_pkg "$d/AndroidManifest.xml")")  # old AAR: full R
done
rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
cp "$out/aars.txt" "$classes/.aars"
rm -rf "$out/classes" "$out/kotlin-classes"; cp -r "$classes" "$out/classes"

opt=()
[ -n "$own_extra" ] && extra+=(${own_extra//:/ })
[ -d "$base/src/main/assets" ] && opt+=(-A "$base/src/main/assets")
[ ${#extra[@]} -gt 0 ] && opt+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk "${opt[@]}" \
  -J "$gen" --output-text-symbols "$out" -F "$apk"

app=$(manifest_pkg "$base/src/main/AndroidManifest.xml")
rm -rf "$out/rtxt"; mkdir -p "$out/rtxt"
for aar in "${aars[@]}"; do   # libraries that share a package share one R
  d=$out/aar/$(basename "$aar" .aar)
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$out/rtxt/$(manifest_pkg "$d/AndroidManifest.xml")"
done
for f in "$out"/rtxt/*; do
  p=$(basename "$f"); [ -f "$f" ] && [ "$p" != "$app" ] || continue
  mkdir -p "$gen/${p//.//}"
  awk 'NR == FNR { full[$2 " " $3] = $0; next }
       ($2 " " $3) in full && !seen[$2 " " $3]++ { print full[$2 " " $3] }' "$out/R.txt" "$f" |
  sort -s -k2,2 | awk -v pkg="$p" '
    BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != t { if (t) print "  }"; t = $2; print "  public static final class " t " {" }
    { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "    public static final " $1 " " $3 " = " v ";" }
    END { if (t) print "  }"; print "}" }' > "$gen/${p//.//}/R.java"
done

# The app's code reads R.id under other names too (ViewIds, AppResources.ViewIds ...): the same
# table under each name, as it reads com.belsatra.outdoor.sdk.R for R.
ids=$(awk '$1 == "int" && $2 == "id" { printf "    public static final int %s = R.id.%s;\n", $3, $3 }' "$out/R.txt")
r=$gen/${app//.//}
{ echo "package $app;"; echo "public final class ViewIds {"; echo "$ids"
  for n in Id id; do echo "  public static final class $n {"; echo "$ids"; echo "  }"; done; echo "}"; } > "$r/ViewIds.java"
for outer in AppResources ResourceIds GeneratedResources AppRes; do
  { echo "package $app;"; echo "public final class $outer {"; echo "  public static final class ViewIds {"; echo "$ids"
    echo "  }"; echo "}"; } > "$r/$outer.java"
done
for p in resources ids; do
  mkdir -p "$r/$p"
  { echo "package $app.$p;"; echo "import $app.R;"; echo "public final class ViewIds {"; echo "$ids"; echo "}"; } > "$r/$p/ViewIds.java"
done

# Robolectric 4.18.1 reads these three keys (android_merged_resources/_assets no longer)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$app
EOT
