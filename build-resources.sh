#!/usr/bin/env bash
# Builds what Gradle's Android plugin would: unpacks the libraries that the pom copied to
# target/libs into target/classes, rewrites their res/ into a form that Debian's aapt 10 reads,
# and packages them with the app's res/ and assets into target/resources.apk, the resource apk
# that Robolectric loads. The libraries' R.java land in target/generated-sources/r; the app's own
# R.java and androidx/cardview/R.java stay the ones under src/main/java.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res $T/generated-sources/r $T/lstar
mkdir -p $T/aar $T/res $T/classes $T/generated-sources/r $T/lstar/res/values

for jar in $T/libs/*.jar; do unzip -qo "$jar" -d $T/classes; done

resources=() packages=()
for aar in $T/libs/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d $T/classes
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ "$package" != androidx.cardview ] && [ -f "$dir/classes.jar" ] \
      && unzip -p "$dir/classes.jar" | grep -a "${package//.//}/R\\$" > /dev/null; then
    packages+=("$package")
  fi
  [ -d "$dir/res" ] || continue
  mkdir -p $T/res/$name
  for folder in "$dir"/res/*; do
    # aapt 10 knows API 29: folders for newer levels name attributes and colours it lacks.
    level=$(basename "$folder" | sed -n 's/.*-v\([0-9]*\)$/\1/p')
    [ -n "$level" ] && [ "$level" -gt 29 ] && continue
    cp -r "$folder" $T/res/$name/
  done
  # Inline each <macro>, write <id> as <item type="id">, drop format= from android: attributes,
  # write fraction dimens as items, and make forward @id references in layouts create the id.
  find $T/res/$name -name '*.xml' -print0 | xargs -0 -r perl -0777 -i -e '
    my %macro;
    my @files = @ARGV;
    for my $file (grep { m{/values[^/]*/} } @files) {
      open my $in, "<", $file or die; local $/; my $text = <$in>;
      $macro{$1} = $2 while $text =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
    }
    while (my $text = <>) {
      $text =~ s{<macro name="[^"]+">[^<]*</macro>}{}g;
      1 while $text =~ s{\@macro/([\w.]+)}{$macro{$1}}g;
      if ($ARGV =~ m{/values[^/]*/}) {
        $text =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $text =~ s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
        $text =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        $text =~ s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
        $text =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" name="$1">$2</item>}g;
      } else {
        $text =~ s{"\@id/}{"\@+id/}g;
      }
      print $text;
    }'
  resources+=(-S $T/res/$name)
done

# android:lStar (API 31) is read by core's ColorStateListItem: a second include apk gives it its
# real id, which API 29's framework-res.apk lacks.
cat > $T/lstar/AndroidManifest.xml <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > $T/lstar/res/values/attrs.xml <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar/lstar.apk

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" -A src/main/assets \
  -I $FRAMEWORK -I $T/lstar/lstar.apk \
  -F $T/resources.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" 2> >(grep -v 'ResourceType W' >&2)
rm $T/generated-sources/r/com/valderex/sunannasai/R.java
