#!/bin/bash
# Finds the source files that don't compile yet and writes them into pom.xml's exclude list.
# Usage (from the project root, after `mvn -B -q generate-sources` has unpacked the AARs and made R):
#   bash src/build/update-excludes.sh [OUT_DIR] [--check]
# It compiles src/main/java with stubs/java and the generated R, drops the files with errors and
# compiles again until what is left compiles cleanly. With --check it only reports (pom.xml untouched).
set -u
OUT=${1:-target/excludes}; MODE=${2:-}
rm -rf "$OUT"; mkdir -p "$OUT/classes"
[ -s target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
CP="target/classes:$(cat target/cp.txt)"
find src/main/java -name '*.java' | sort > "$OUT/cur.txt"
find stubs/java target/generated-sources/r -name '*.java' 2>/dev/null | sort > "$OUT/fixed.txt"
: > "$OUT/excluded.txt"
for i in $(seq 1 40); do
  cat "$OUT/cur.txt" "$OUT/fixed.txt" > "$OUT/args.txt"
  javac -nowarn -proc:none -encoding UTF-8 -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 \
    -d "$OUT/classes" -cp "$CP" @"$OUT/args.txt" > "$OUT/err$i.log" 2>&1
  grep -oE '^[^ :]+\.java:[0-9]+: error' "$OUT/err$i.log" | cut -d: -f1 | sort -u > "$OUT/bad.txt"
  echo "round $i: $(wc -l < "$OUT/cur.txt") files, $(wc -l < "$OUT/bad.txt") with errors"
  if grep -vE '^src/main/java/' "$OUT/bad.txt"; then echo "errors outside src/main/java (see $OUT/err$i.log)"; exit 1; fi
  [ -s "$OUT/bad.txt" ] || break
  cat "$OUT/bad.txt" >> "$OUT/excluded.txt"
  grep -vxFf "$OUT/bad.txt" "$OUT/cur.txt" > "$OUT/next.txt"; mv "$OUT/next.txt" "$OUT/cur.txt"
done
sort -o "$OUT/excluded.txt" "$OUT/excluded.txt"
echo "compiles: $(wc -l < "$OUT/cur.txt") files; excluded: $(wc -l < "$OUT/excluded.txt")"
[ "$MODE" = "--check" ] && exit 0
sed 's|^src/main/java/||; s|^|            <exclude>|; s|$|</exclude>|' "$OUT/excluded.txt" > "$OUT/excludes.xml"
awk -v f="$OUT/excludes.xml" '/<!-- EXCLUDES-BEGIN -->/{print; while ((getline l < f) > 0) print l; skip=1; next}
  /<!-- EXCLUDES-END -->/{skip=0} !skip' pom.xml > "$OUT/pom.xml" && cp "$OUT/pom.xml" pom.xml
