#!/usr/bin/env python3
"""Compiles the given source files (paths under src/main/java, or stubs/...) against the last
build's classes (target/classes) and prints their errors: a quick check before a fixpoint run.
Usage: python3 build/try.py FILE... (folders are taken whole)"""
import os, sys, tempfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import fixpoint as fp


def expand(arg):
    path = arg if os.path.isabs(arg) else os.path.join(fp.ROOT, arg)
    if not os.path.exists(path):
        path = os.path.join(fp.SRC, arg)
    return fp.files_under(path) if os.path.isdir(path) else [path]


def main():
    files = [p for a in sys.argv[1:] for p in expand(a)]
    # the last fixpoint's clean round (or else the last Maven build) holds what is in the build
    cp = ":".join([os.path.join(fp.FP, "kt"), os.path.join(fp.FP, "java"), os.path.join(fp.T, "classes"), fp.classpath()])
    os.makedirs(os.path.join(fp.T, "try"), exist_ok=True)
    out = tempfile.mkdtemp(dir=os.path.join(fp.T, "try"))
    args = os.path.join(out, "kt.args")
    with open(args, "w") as f:
        f.write("\n".join(["-nowarn", "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-d", os.path.join(out, "kt"), "-cp", cp]
                          + ["-Xplugin=" + p for p in fp.PLUGINS] + files))
    text = fp.run(["java", "-Xmx6g", "-cp", ":".join(fp.COMPILER), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args], os.path.join(out, "kt.log"))
    errs = [l for l in text.splitlines() if ": error: " in l or l.startswith(("e: ", "exception:"))]
    java = [p for p in files if p.endswith(".java")]
    if not errs and java:
        with open(os.path.join(out, "javac.args"), "w") as f:
            f.write("\n".join(["-nowarn", "-proc:none", "--release", "17", "-Xmaxerrs", "100000", "-d", os.path.join(out, "java"),
                               "-cp", os.path.join(out, "kt") + ":" + cp] + java))
        text = fp.run(["javac", "@" + os.path.join(out, "javac.args")], os.path.join(out, "javac.log"))
        errs = [l for l in text.splitlines() if ": error: " in l]
    print("\n".join(errs) if errs else "OK: %d files compile" % len(files))
    sys.exit(1 if errs else 0)


if __name__ == "__main__":
    main()
