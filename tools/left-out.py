#!/usr/bin/env python3
"""Brings left-out.txt to the files of src/main/java that do not compile yet (not part of the build).

Compiles Kotlin, then Java, as the pom does, adds each file the compilers name to left-out.txt, and repeats until
both compile. To let files back in: delete their lines from left-out.txt, then run this; what still fails comes back.
  python3 tools/left-out.py            (runs `mvn -o generate-sources` first for the resource link and class path)
  python3 tools/left-out.py --no-mvn   (reuses target/ from the last run)
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
TARGET = os.path.join(ROOT, 'target')
LIST = os.path.join(ROOT, 'left-out.txt')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '1.7.22'


def sources(top):
    out = []
    for d, _, fs in os.walk(top):
        out += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt'))]
    return sorted(out)


def kotlin_classpath():
    jars = []
    for a in ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
              'kotlin-daemon-embeddable'):
        jars.append(f'{M2}/org/jetbrains/kotlin/{a}/{KOTLIN}/{a}-{KOTLIN}.jar')
    jars.append(f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar')
    jars.append(f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar')
    return ':'.join(j for j in jars if os.path.exists(j))


def main():
    if '--no-mvn' not in sys.argv:
        if os.path.exists(os.path.join(TARGET, 'cp.txt')):
            os.remove(os.path.join(TARGET, 'cp.txt'))
        subprocess.run(['mvn', '-B', '-o', '-q', 'generate-sources', 'dependency:build-classpath',
                        '-Dmdep.outputFile=' + os.path.join(TARGET, 'cp.txt'), '-DincludeScope=compile'], cwd=ROOT, check=True)
    cp = os.path.join(TARGET, 'classes') + ':' + open(os.path.join(TARGET, 'cp.txt')).read().strip()
    r_files = sources(os.path.join(TARGET, 'generated-sources/r'))
    stubs = sources(STUBS) if os.path.isdir(STUBS) else []
    left = set(l.strip() for l in open(LIST) if l.strip()) if os.path.exists(LIST) else set()
    all_src = sources(SRC)
    rel = lambda p: os.path.relpath(p, SRC)
    kt_out, java_out = os.path.join(TARGET, 'lo-kt'), os.path.join(TARGET, 'lo-java')
    while True:
        files = [f for f in all_src if rel(f) not in left]
        arg = os.path.join(TARGET, 'lo-kt-args.txt')
        with open(arg, 'w') as f:
            f.write('\n'.join(files + stubs + r_files))
        subprocess.run(['rm', '-rf', kt_out, java_out])
        k = subprocess.run(['java', '-Xmx3g', '-cp', kotlin_classpath(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-d', kt_out, '-module-name', 'pixbe', '-jvm-target', '1.8', '-no-stdlib', '-no-reflect',
                            '-Xskip-metadata-version-check', '-nowarn', '-classpath', cp,
                            f'-Xplugin={TARGET}/tools/kotlin-android-extensions.jar', '-P',
                            'plugin:org.jetbrains.kotlin.android:package=com.caldebex.photon,'
                            f'plugin:org.jetbrains.kotlin.android:variant=main;{ROOT}/src/main/res', '@' + arg],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, cwd=ROOT)
        bad = {os.path.join(ROOT, b) for b in re.findall(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+: error:',
                                                          k.stdout, re.M)}
        if k.returncode != 0 and not bad:
            sys.exit('kotlinc failed without naming a file:\n' + k.stdout[-5000:])
        if not bad:
            java = [f for f in files if f.endswith('.java')] + [f for f in stubs if f.endswith('.java')] + r_files
            with open(arg, 'w') as f:
                f.write('\n'.join(java))
            j = subprocess.run(['javac', '-J-Xmx3g', '-d', java_out, '-cp', cp + ':' + kt_out, '-source', '1.8',
                                '-target', '1.8', '-encoding', 'UTF-8', '-proc:none', '-nowarn', '-Xlint:none',
                                '-Xmaxerrs', '1000000', '@' + arg], stdout=subprocess.PIPE, stderr=subprocess.STDOUT,
                               text=True)
            bad = {os.path.join(ROOT, b) for b in re.findall(r'^(\S+?\.java):\d+: error:', j.stdout, re.M)}
            if j.returncode != 0 and not bad:
                sys.exit('javac failed without naming a file:\n' + j.stdout[-5000:])
        stub_bad = [b for b in bad if not b.startswith(SRC + '/')]
        if stub_bad:
            sys.exit('errors outside src/main/java (fix these first): ' + ' '.join(sorted(stub_bad)))
        if not bad:
            break
        left |= {rel(b) for b in bad}
        print(f'+{len(bad)} files left out ({len(left)} in all)', flush=True)
        with open(LIST, 'w') as f:
            f.write(''.join(p + '\n' for p in sorted(left)))
    with open(LIST, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(left)))
    print(f'compiles: {len(all_src) - len(left)} of {len(all_src)} files; {len(left)} left out')


if __name__ == '__main__':
    main()
