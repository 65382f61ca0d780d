/*
 * Runs BuildScriptExample.runBuildScript once for the class with four version properties and keeps
 * the resulting app project and its android extension in static fields. Each test then reads one
 * area of that shared model: identity and SDK levels, the release build type, Java and Kotlin
 * targets, build features, repositories and dependencies. The last test builds a fresh project
 * with one property removed and checks that the failure names that property.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import com.android.build.gradle.internal.CompileOptions;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.plugins.ExtensionAware;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the build script as the start does and checks each job on the model it configured. */
class BuildScriptTest {

    /**
     * The four values differ from one another, so each expected coordinate shows which property
     * fed it; for example, 9.2 appears in room-ktx, room-compiler and room-testing.
     */
    private static final Map<String, String> VERSIONS = Map.of(
            "activityVersion", "9.1", "roomVersion", "9.2", "lifecycleVersion", "9.3", "junitVersion", "9.4");

    private static Project app;
    private static ApplicationExtension android;

    /**
     * Runs once before all tests, and every test reads the same project, so any change one test
     * makes to the model is seen by tests that run after it.
     */
    @BeforeAll
    static void runScript() {
        app = BuildScriptExample.runBuildScript(VERSIONS);
        android = app.getExtensions().getByType(ApplicationExtension.class);
    }

    @Test
    void setsAppIdentityAndSdkLevels() {
        ApplicationDefaultConfig config = android.getDefaultConfig();
        assertEquals("com.example.badminton", android.getNamespace());
        assertEquals(35, android.getCompileSdk());
        assertEquals("com.example.badminton", config.getApplicationId());
        assertEquals(24, config.getMinSdk());
        assertEquals(35, config.getTargetSdk());
        assertEquals(1, config.getVersionCode());
        assertEquals("1.0", config.getVersionName());
        assertEquals("androidx.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
    }

    @Test
    void releaseKeepsMinifyOffWithDefaultAndModuleProguardFiles() {
        ApplicationBuildType release = android.getBuildTypes().getByName("release");
        assertFalse(release.isMinifyEnabled());
        // List equality checks order as well as contents: the default file comes first, then
        // proguard-rules.pro resolved against app's project directory.
        assertEquals(List.of(android.getDefaultProguardFile("proguard-android.txt"), app.file("proguard-rules.pro")),
                release.getProguardFiles());
    }

    @Test
    void targetsJava17AndKotlinJvm17() {
        CompileOptions compileOptions = (CompileOptions) android.getCompileOptions();
        // This is the same step as in BuildScriptExample.print, which finalizes source and target
        // before reading them, with null meaning no toolchain.
        compileOptions.finalizeSourceAndTargetCompatibility((JavaVersion) null);
        assertEquals(JavaVersion.VERSION_17, compileOptions.getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_17, compileOptions.getTargetCompatibility());
        KotlinJvmOptions kotlinOptions = ((ExtensionAware) android).getExtensions().getByType(KotlinJvmOptions.class);
        assertEquals("17", kotlinOptions.getJvmTarget());
    }

    @Test
    void turnsOnViewAndDataBinding() {
        assertTrue(android.getBuildFeatures().getViewBinding());
        assertTrue(android.getBuildFeatures().getDataBinding());
    }

    @Test
    void usesMavenCentralOnly() {
        // A size of one rules out repositories of any other kind, and the cast below throws
        // ClassCastException if the single repository isn't a Maven one.
        assertEquals(1, app.getRepositories().size());
        MavenArtifactRepository repository = (MavenArtifactRepository) app.getRepositories().get(0);
        // URI equality is exact, so the trailing slash must match.
        assertEquals(URI.create("https://repo.maven.apache.org/maven2/"), repository.getUrl());
    }

    @Test
    void declaresEveryDependencyWithRootProjectVersions() {
        // coordinates keeps declaration order, so each list must follow the script's order; the
        // fixed versions come from the script itself and the 9.x ones from VERSIONS.
        assertEquals(List.of(
                "com.google.dagger:hilt-android:2.52",
                "javax.inject:javax.inject:1",
                "androidx.navigation:navigation-fragment-ktx:2.8.3",
                "androidx.navigation:navigation-ui-ktx:2.8.3",
                "androidx.appcompat:appcompat:1.7.0",
                "androidx.activity:activity-ktx:9.1",
                "androidx.room:room-ktx:9.2",
                "androidx.lifecycle:lifecycle-viewmodel-ktx:9.3",
                "androidx.lifecycle:lifecycle-livedata-ktx:9.3",
                "androidx.lifecycle:lifecycle-common-java8:9.3",
                "org.jetbrains.kotlinx:kotlinx-coroutines-core:1.8.0",
                "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.0",
                "androidx.constraintlayout:constraintlayout:2.1.4",
                "com.google.android.material:material:1.12.0",
                "com.google.android.flexbox:flexbox:3.0.0",
                "com.google.code.gson:gson:2.11.0"), coordinates("implementation"));
        // Each annotation-processor version equals its implementation counterpart: hilt at 2.52
        // and room at 9.2 from roomVersion.
        assertEquals(List.of("com.google.dagger:hilt-android-compiler:2.52", "androidx.room:room-compiler:9.2"),
                coordinates("kapt"));
        assertEquals(List.of("junit:junit:9.4"), coordinates("testImplementation"));
        assertEquals(List.of(
                "androidx.room:room-testing:9.2",
                "androidx.arch.core:core-testing:2.2.0",
                "androidx.test.espresso:espresso-core:3.6.1",
                "androidx.test.ext:junit:1.2.1"), coordinates("androidTestImplementation"));
        // iterator().next() throws NoSuchElementException if no androidTestImplementation
        // dependency is named espresso-core.
        ModuleDependency espresso = (ModuleDependency) app.getConfigurations().getByName("androidTestImplementation")
                .getDependencies().matching(dependency -> dependency.getName().equals("espresso-core")).iterator().next();
        // The rule is read before the size is asserted, so a dependency with no exclusions fails
        // here with NoSuchElementException rather than on the count.
        ExcludeRule rule = espresso.getExcludeRules().iterator().next();
        assertEquals(1, espresso.getExcludeRules().size());
        assertEquals("com.android.support:support-annotations", rule.getGroup() + ":" + rule.getModule());
    }

    @Test
    void missingRootVersionFailsNamingTheProperty() {
        // The copy holds the other three versions, so only the roomVersion lookup can fail.
        Map<String, String> versions = VERSIONS.entrySet().stream().filter(entry -> !entry.getKey().equals("roomVersion"))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        // Any Exception subclass satisfies the assertion; the message prefix identifies the cause,
        // and the message is also passed as the assertion text so a mismatch shows it.
        Exception failure = assertThrows(Exception.class, () -> BuildScriptExample.runBuildScript(versions));
        assertTrue(failure.getMessage().startsWith("Could not get unknown property 'roomVersion' for root project"),
                failure.getMessage());
    }

    /**
     * Formats every dependency in the configuration, not only module dependencies, as
     * group:name:version in declaration order; a null group or version appears as "null".
     */
    private static List<String> coordinates(String configuration) {
        return app.getConfigurations().getByName(configuration).getDependencies().stream()
                .map(dependency -> dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion())
                .collect(Collectors.toList());
    }
}
