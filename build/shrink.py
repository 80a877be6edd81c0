#!/usr/bin/env python3
"""Developer tool: rebuilds build/excludes.txt, the one list of sources that don't compile yet.

Starts from the files given on the command line (or, with --keep, from the current list), compiles, moves every
file that has an error into the list, and repeats until the compile passes. With --retry it first takes back
every listed file that is not named in build/excludes-fixed.txt (none is by default), to see what compiles now.
With --errors it only compiles with nothing excluded and prints each Kotlin file's DIRECT errors (most of the app is
one cycle, so a file's own errors, not the list, show how far it is), then puts the list back.
Usage: python3 build/shrink.py [--retry | --errors]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excludes.txt")
# sources that stay out for good (build/left-out.txt; the README says why)
PERMANENT = [l.strip() for l in open(os.path.join(ROOT, "build", "left-out.txt")) if l.strip()]
ERR = [re.compile(r"^\[ERROR\] /\S*?/target/main-src/(\S+?\.kt): \(\d+"),
       re.compile(r"^\[ERROR\] .*?/target/main-src/(\S+?\.java):\[\d+"),
       re.compile(r"^e: .*?/target/main-src/(\S+?\.kt):\d+")]


def read():
    return [l.strip() for l in open(LIST)] if os.path.exists(LIST) else []


def write(paths):
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(set(paths))))


def compile_once():
    out = subprocess.run(["mvn", "-B", "-T1", "compile", "-Dmaven.compiler.showWarnings=false"], cwd=ROOT,
                         capture_output=True, text=True).stdout
    bad = set()
    for line in out.splitlines():
        for r in ERR:
            m = r.match(line)
            if m:
                bad.add(m.group(1))
    ok = "BUILD SUCCESS" in out
    if not ok and not bad:
        sys.stdout.write(out[-6000:])
        sys.exit("build failed with no file to blame")
    return ok, bad


def direct_errors():
    keep = read()
    write(PERMANENT)
    try:
        out = subprocess.run(["mvn", "-B", "-T1", "compile"], cwd=ROOT, capture_output=True, text=True).stdout
    finally:
        write(keep)
    for line in out.splitlines():
        if ERR[0].match(line):
            print(line.split("/target/main-src/", 1)[1])


def main():
    if "--errors" in sys.argv:
        return direct_errors()
    excl = read()
    if "--retry" in sys.argv:
        excl = list(PERMANENT)
    write(excl + PERMANENT)
    for i in range(40):
        ok, bad = compile_once()
        print("round %d: %d failing, %d excluded" % (i, len(bad), len(set(read()))), flush=True)
        if ok:
            return
        write(read() + list(bad))
    sys.exit("no convergence")


if __name__ == "__main__":
    main()
