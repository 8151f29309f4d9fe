#!/bin/bash
# usage: errors.sh BUILD_DIR  -- runs prepare, then Kotlin and Java compiles separately; prints errors to BUILD_DIR.errors
B=${1:-/tmp/b-main}
cd "$(dirname "$0")/.."
mvn -B -q -o -DbuildDir=$B generate-sources > $B.prep.log 2>&1 || { cat $B.prep.log | grep -v '^\s*at ' | head -50; }
mvn -B -q -o -DbuildDir=$B org.codehaus.mojo:build-helper-maven-plugin:3.6.0:add-source@add-sources org.jetbrains.kotlin:kotlin-maven-plugin:2.2.21:compile@compile > $B.kt.log 2>&1
mvn -B -q -o -DbuildDir=$B org.codehaus.mojo:build-helper-maven-plugin:3.6.0:add-source@add-sources org.apache.maven.plugins:maven-compiler-plugin:3.13.0:compile@java-compile > $B.java.log 2>&1
grep -E '^\[ERROR\] (file:|/)' $B.kt.log | sed "s|file://||; s|$B/app-src/||" > $B.errors
grep -A2 -E '^\[ERROR\] /' $B.java.log | sed "s|$B/app-src/||" >> $B.errors
echo "kotlin errors: $(grep -c 'ERROR.*\.kt' $B.errors)  java errors: $(grep -c 'ERROR.*\.java' $B.errors)  (details: $B.errors)"
