#!/usr/bin/env python3
"""The compile fixpoint: compiles every source file that is not a permanent copy (the first block
of build/excluded.txt), drops the files that fail, and repeats until Kotlin and javac are clean.
Rewrites the "Not compiling yet" block of build/excluded.txt and writes each dropped file's first
errors to target/fp/errors.txt. Needs `mvn -Paars initialize` and one `mvn generate-sources` (R).
Usage: python3 build/fixpoint.py [--keep-out]  (--keep-out: start from the current list)"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
T = os.path.join(ROOT, "target")
FP = os.path.join(T, "fp")
M2 = os.path.expanduser("~/.m2/repository")
KV = "2.2.21"
MARK = "# Not compiling yet."


def jar(group, artifact, version):
    return os.path.join(M2, group.replace(".", "/"), artifact, version, "%s-%s.jar" % (artifact, version))


COMPILER = [jar("org.jetbrains.kotlin", "kotlin-compiler-embeddable", KV), jar("org.jetbrains.kotlin", "kotlin-stdlib", KV),
            jar("org.jetbrains.kotlin", "kotlin-script-runtime", KV), jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
            jar("org.jetbrains.kotlin", "kotlin-daemon-embeddable", KV), jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"),
            jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"), jar("org.jetbrains", "annotations", "13.0")]
PLUGINS = [jar("org.jetbrains.kotlin", "kotlin-compose-compiler-plugin-embeddable", KV), jar("org.jetbrains.kotlin", "kotlin-parcelize-compiler", KV)]


def classpath():
    out = os.path.join(T, "cp.txt")
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out], cwd=ROOT, check=True)
    return open(out).read().strip()


def read_excluded():
    permanent, rest, seen = [], [], False
    for line in open(os.path.join(ROOT, "build", "excluded.txt")):
        if line.startswith(MARK):
            seen = True
            continue
        (rest if seen else permanent).append(line.rstrip("\n"))
    return permanent, [l.split("#")[0].strip() for l in rest if l.split("#")[0].strip()]


def matches(rel, entries):
    return any(rel == e.rstrip("/") or rel.startswith(e.rstrip("/") + "/") for e in entries)


def all_files():
    for folder, _, files in os.walk(SRC):
        for name in files:
            if name.endswith((".kt", ".java")):
                yield os.path.relpath(os.path.join(folder, name), SRC)


def files_under(d):
    out = []
    for folder, _, files in os.walk(d):
        out += [os.path.join(folder, f) for f in files if f.endswith((".kt", ".java"))]
    return out


def run(cmd, log):
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=ROOT)
    open(log, "w").write(r.stdout + r.stderr)
    return r.stdout + r.stderr


def kotlin(files, cp, errors):
    out = os.path.join(FP, "kt")
    shutil.rmtree(out, ignore_errors=True)
    args = os.path.join(FP, "kt.args")
    srcs = [os.path.join(SRC, f) for f in files] + files_under(os.path.join(T, "generated-sources", "r")) + files_under(os.path.join(ROOT, "stubs"))
    with open(args, "w") as f:
        f.write("\n".join(["-nowarn", "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-d", out, "-cp", cp]
                          + ["-Xplugin=" + p for p in PLUGINS] + srcs))
    text = run(["java", "-Xmx8g", "-cp", ":".join(COMPILER), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args], os.path.join(FP, "kt.log"))
    bad = set()
    for m in re.finditer(r"^(?:e: file://)?(\S+?\.(?:kt|java)):(\d+):\d+:? (?:error: )(.*)$", text, re.M):
        path = os.path.join(ROOT, m.group(1))
        if not path.startswith(SRC):
            sys.exit("error outside the app's sources:\n" + m.group(0))
        rel = os.path.relpath(path, SRC)
        bad.add(rel)
        errors.setdefault(rel, []).append("%s: %s" % (m.group(2), m.group(3)))
    if not bad and re.search(r"^(e|exception|error): |: error: ", text, re.M):
        sys.exit("kotlinc failed without a file error, see target/fp/kt.log")
    return bad


def java(files, cp, errors):
    out = os.path.join(FP, "java")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    args = os.path.join(FP, "javac.args")
    srcs = [os.path.join(SRC, f) for f in files if f.endswith(".java")]
    srcs += [p for p in files_under(os.path.join(T, "generated-sources", "r")) + files_under(os.path.join(ROOT, "stubs")) if p.endswith(".java")]
    with open(args, "w") as f:
        f.write("\n".join(["-nowarn", "-proc:none", "--release", "17", "-Xmaxerrs", "100000", "-d", out,
                           "-cp", os.path.join(FP, "kt") + ":" + cp] + srcs))
    text = run(["javac", "@" + args], os.path.join(FP, "javac.log"))
    bad = set()
    for m in re.finditer(r"^(/[^:]+\.java):(\d+): error: (.*)$", text, re.M):
        path = m.group(1)
        if not path.startswith(SRC):
            sys.exit("error outside the app's sources:\n" + m.group(0))
        rel = os.path.relpath(path, SRC)
        bad.add(rel)
        errors.setdefault(rel, []).append("%s: %s" % (m.group(2), m.group(3)))
    return bad


def collapse(out_files, all_rel):
    """Names a folder where every file under it is out."""
    result, dirs = set(out_files), {}
    for f in all_rel:
        parts = f.split("/")[:-1]
        for i in range(1, len(parts) + 1):
            dirs.setdefault("/".join(parts[:i]), []).append(f)
    for d in sorted(dirs, key=lambda d: d.count("/")):
        if all(f in out_files for f in dirs[d]) and not any(r.endswith("/") and (d + "/").startswith(r) for r in result):
            result = {r for r in result if not r.startswith(d + "/")} | {d + "/"}
    return sorted(result)


def main():
    os.makedirs(FP, exist_ok=True)
    cp = classpath()
    permanent, current = read_excluded()
    perm = [l.split("#")[0].strip() for l in permanent if l.split("#")[0].strip() and not l.startswith("#")]
    every = sorted(all_files())
    candidates = [f for f in every if not matches(f, perm)]
    if "--keep-out" in sys.argv or "--add" in sys.argv:
        # --add LIST: what is in now, plus the files named in LIST (one path a line)
        extra = set(open(sys.argv[sys.argv.index("--add") + 1]).read().split()) if "--add" in sys.argv else set()
        candidates = [f for f in candidates if not matches(f, current) or f in extra]
    errors, rnd, dropped = {}, 0, {}
    while True:
        rnd += 1
        bad = kotlin(candidates, cp, errors)
        if not bad:
            bad = java(candidates, cp, errors)
        print("round %d: %d files, %d fail" % (rnd, len(candidates), len(bad)), flush=True)
        if not bad:
            break
        dropped.update((f, rnd) for f in bad)
        candidates = [f for f in candidates if f not in bad]
    out = set(f for f in every if not matches(f, perm)) - set(candidates)
    with open(os.path.join(ROOT, "build", "excluded.txt"), "w") as f:
        f.write("\n".join(permanent).rstrip("\n") + "\n\n" + MARK + "\n" + "\n".join(collapse(out, [x for x in every if not matches(x, perm)])) + "\n")
    with open(os.path.join(FP, "errors.txt"), "w") as f:
        for rel in sorted(out):
            # a file dropped in round 1 fails on its own; later rounds are mostly the cascade
            f.write("== %s (round %d)\n%s\n" % (rel, dropped.get(rel, 0), "\n".join("   " + e for e in errors.get(rel, [])[:8])))
    print("in: %d, out: %d" % (len(candidates), len(out)))
    tests(cp)


def tests(cp):
    """The tests whose classes are in: the rest go to build/excluded-tests.txt."""
    test_src = os.path.join(ROOT, "src", "test", "java")
    files = sorted(os.path.relpath(p, test_src) for p in files_under(test_src))
    cp = os.path.join(FP, "kt") + ":" + os.path.join(FP, "java") + ":" + cp
    while files:
        out = os.path.join(FP, "test")
        shutil.rmtree(out, ignore_errors=True)
        args = os.path.join(FP, "test.args")
        with open(args, "w") as f:
            f.write("\n".join(["-nowarn", "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-d", out, "-cp", cp]
                              + [os.path.join(test_src, t) for t in files]))
        text = run(["java", "-Xmx4g", "-cp", ":".join(COMPILER), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args], os.path.join(FP, "test.log"))
        bad = {os.path.relpath(os.path.join(ROOT, m.group(1)), test_src) for m in re.finditer(r"^(\S+?\.(?:kt|java)):\d+:\d+: error: ", text, re.M)}
        if not bad:
            java = [os.path.join(test_src, t) for t in files if t.endswith(".java")]
            text = run(["javac", "-nowarn", "-proc:none", "--release", "17", "-d", os.path.join(out, "java"), "-cp", out + ":" + cp] + java, os.path.join(FP, "test-javac.log")) if java else ""
            bad = {os.path.relpath(m.group(1), test_src) for m in re.finditer(r"^(/[^:]+\.java):\d+: error: ", text, re.M)}
        if not bad:
            break
        files = [t for t in files if t not in bad]
    every = sorted(os.path.relpath(p, test_src) for p in files_under(test_src))
    with open(os.path.join(ROOT, "build", "excluded-tests.txt"), "w") as f:
        f.write("# Test files (paths under src/test/java) that wait on classes still out of the build\n"
                "# (build/excluded.txt): a test comes in with the code it drives. Written by build/fixpoint.py.\n"
                + "".join(t + "\n" for t in every if t not in files))
    print("tests in: %d, out: %d" % (len(files), len(every) - len(files)))


if __name__ == "__main__":
    main()
