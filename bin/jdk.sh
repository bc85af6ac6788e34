#!/usr/bin/env bash
# Prints the home of the newest JDK under /usr/lib/jvm (the code needs Java 21 APIs; it builds with --release 21).
best=""; bestv=0
for d in /usr/lib/jvm/*/; do
  [ -x "$d/bin/javac" ] || continue
  v=$("$d/bin/javac" -version 2>&1 | sed -nE 's/^javac ([0-9]+).*/\1/p' | head -1)
  [[ "$v" =~ ^[0-9]+$ ]] || continue
  if [ "$v" -gt "$bestv" ]; then bestv=$v; best=${d%/}; fi
done
[ "$bestv" -ge 21 ] || { echo "no JDK 21 or newer under /usr/lib/jvm" >&2; exit 1; }
echo "$best"
