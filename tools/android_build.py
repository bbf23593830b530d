#!/usr/bin/env python3
"""Puts the AndroidX AARs on the class path and links the app's resources; pom.xml runs it.

androidx POMs name their AAR dependencies without <type>aar</type>, so Maven can't resolve them:
Maven only collects the graph here (dependency:tree), each artifact is then fetched with the type
its POM declares, AAR classes go to target/classes (test-only ones to target/test-classes), and
aapt links src/main/res with the AARs' res into the resource table that Robolectric loads.
"""
import glob, os, re, subprocess, sys, zipfile

repo, target = sys.argv[1], os.path.abspath("target")
work = f"{target}/android"
TOP = ["androidx.compose.material3:material3-android:1.3.1:compile",
       "androidx.compose.material:material-icons-extended-android:1.7.6:compile",
       "androidx.activity:activity-compose:1.9.3:compile",
       "androidx.compose.ui:ui-test-junit4-android:1.7.6:test"]
# One version per artifact (androidx POMs ask for their own group's at exact versions); the
# androidx.test ones are those that Robolectric 4.18.1 runs with
PINS = ("androidx.lifecycle:*:2.8.7 androidx.lifecycle:lifecycle-common:2.8.7 androidx.arch.core:core-common:2.2.0 "
        "androidx.collection:*:1.4.2 androidx.core:*:1.13.1 "
        "androidx.annotation:annotation:1.8.0 androidx.test:core:1.7.0 androidx.test:runner:1.7.0 "
        "androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-core:3.7.0 "
        "androidx.test.espresso:espresso-idling-resource:3.7.0 androidx.test.ext:junit:1.3.0 "
        "androidx.test.services:storage:1.6.0").split()
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def dep(g, a, v, t="jar", extra=""):
    return (f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{t}</type>{extra}</dependency>")


def mvn(name, managed, deps, *goal):
    os.makedirs(f"{work}/{name}", exist_ok=True)
    with open(f"{work}/{name}/pom.xml", "w") as f:
        f.write(f"""<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>{name}</artifactId>
<version>1</version><dependencyManagement><dependencies>{managed}</dependencies></dependencyManagement>
<dependencies>{deps}</dependencies></project>""")
    return subprocess.run(["mvn", "-B", "-q", f"-Dmaven.repo.local={repo}",
                           f"org.apache.maven.plugins:maven-dependency-plugin:3.8.1:{goal[0]}", *goal[1:]],
                          cwd=f"{work}/{name}", capture_output=True, text=True)


def collect():
    """The resolved graph as {(group, artifact): (version, scope)}, one version per artifact."""
    pins = {tuple(p.split(":")[:2]): p.split(":")[2] for p in PINS}
    managed = {ga: v for ga, v in pins.items() if ga[1] != "*"}
    top = "".join(dep(*d.split(":")[:3], "aar", f"<scope>{d.split(':')[3]}</scope>") for d in TOP)
    key = lambda v: [(0, int(x)) if x.isdigit() else (1, x) for x in re.split(r"[.-]", v)]
    pick = lambda g, a, versions: pins.get((g, a)) or pins.get((g, "*")) or max(versions, key=key)
    bom = dep("androidx.compose", "compose-bom", "2024.12.01", "pom", "<scope>import</scope>")
    while True:
        dm = "".join(dep(g, a, v, t) for (g, a), v in managed.items() for t in ("jar", "aar")) + bom
        run = mvn("graph", dm, top, "tree", "-DoutputFile=tree.txt")
        if run.returncode:
            sys.exit(run.stdout + run.stderr)
        graph = {}
        with open(f"{work}/graph/tree.txt") as f:
            for line in f.read().splitlines()[1:]:
                n = re.sub(r"^[|+\\\- ]+", "", line).split(":")
                graph.setdefault((n[0], n[1]), []).append((n[-2], n[-1]))
        # the same artifact can come as jar and as aar, at other versions: manage one and collect again
        wanted = {(g, a): pick(g, a, [v for v, _ in nodes]) for (g, a), nodes in graph.items()}
        changed = {ga: v for ga, v in wanted.items() if any(n[0] != v for n in graph[ga])}
        if not changed:
            return {ga: (wanted[ga], "test" if all(s == "test" for _, s in n) else "main") for ga, n in graph.items()}
        managed.update(changed)


def unpack():
    """Fetches every androidx artifact with its real type and unzips its classes; returns the AAR dirs."""
    artifacts = []
    for (g, a), (v, scope) in collect().items():
        with open(f"{repo}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom") as f:
            pom = f.read()
        packaging = re.search(r"<packaging>([^<]+)</packaging>", pom)
        t = packaging.group(1) if packaging else "jar"
        # Kotlin and JUnit come from pom.xml; Kotlin-multiplatform roots only point at their -android/-jvm part
        if g in ("org.jetbrains.kotlin", "junit") or t == "pom" or re.search(rf"<artifactId>{a}-(android|jvm)<", pom):
            continue
        artifacts.append((g, a, v, "aar" if t == "aar" else "jar", scope))
    run = mvn("fetch", "", "".join(dep(g, a, v, t, "<exclusions><exclusion><groupId>*</groupId><artifactId>*"
                                   "</artifactId></exclusion></exclusions>") for g, a, v, t, _ in artifacts), "resolve")
    if run.returncode:
        sys.exit(run.stdout + run.stderr)
    aars = []
    for g, a, v, t, scope in artifacts:
        classes = f"{target}/{'test-classes' if scope == 'test' else 'classes'}"
        path = f"{repo}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{t}"
        if t == "jar":
            zipfile.ZipFile(path).extractall(classes)
            continue
        aar = f"{work}/aar/{g}.{a}"
        zipfile.ZipFile(path).extractall(aar)
        for jar in [f"{aar}/classes.jar"] + glob.glob(f"{aar}/libs/*.jar"):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes)
        aars.append(aar)
    return aars


def aapt(*args):
    run = subprocess.run(["aapt", "package", "-f", *args], capture_output=True, text=True)
    if run.returncode:
        sys.exit(run.stdout + run.stderr)


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(text)


def link(aars):
    """aapt over src/main/res and the AARs' res: the resource table and each library's R class."""
    packages, res = {}, []
    for aar in aars:
        with open(f"{aar}/AndroidManifest.xml") as f:
            packages[re.search(r'\spackage="([^"]+)"', f.read()).group(1)] = True
        if os.path.isdir(f"{aar}/res"):
            res += ["-S", f"{aar}/res"]
        for values in glob.glob(f"{aar}/res/values*/*.xml"):
            with open(values) as f:
                text = f.read()
            # aapt 1 knows ids only as <item type="id" name="x"/>, not the aapt2 form <id name="x"/>
            write(values, re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text))
    # framework-res.apk is API 29, androidx.core's res uses android:lStar (API 31): a shim declares it
    write(f"{work}/shim/AndroidManifest.xml", '<manifest package="android"/>')
    write(f"{work}/shim/res/values/attrs.xml", '<resources><attr name="lStar" format="float"/>'
          '<public type="attr" name="lStar" id="0x01010647"/></resources>')
    aapt("-x", "-M", f"{work}/shim/AndroidManifest.xml", "-S", f"{work}/shim/res", "-F", f"{work}/shim.apk")
    generated = f"{target}/generated-test-sources/r"
    os.makedirs(generated, exist_ok=True)
    aapt("-m", "--auto-add-overlay", "--non-constant-id", "-M", "src/main/AndroidManifest.xml",
         "-I", FRAMEWORK, "-I", f"{work}/shim.apk", "-S", "src/main/res", *res, "-J", generated,
         "--extra-packages", ":".join(packages), "-F", f"{work}/resources.ap_")
    # the hand-kept R classes in src/main/java are the ones compiled
    os.remove(f"{generated}/de/cyrerel/screenity/R.java")
    os.makedirs(f"{work}/assets", exist_ok=True)
    write(f"{target}/test-classes/com/android/tools/test_config.properties",
          f"android_resource_apk={work}/resources.ap_\nandroid_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
          f"android_merged_assets={work}/assets\nandroid_custom_package=de.cyrerel.screenity\n")


if __name__ == "__main__":
    done = f"{work}/aars.txt"
    if not os.path.exists(done):
        write(done, "\n".join(unpack()))
    with open(done) as f:
        link(f.read().split())
