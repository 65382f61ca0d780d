/*
 * Builds a root project whose extra properties come from the given map, then a child project app
 * with the Android application, Kotlin Android and kapt plugins applied, and runs BuildScript
 * against app. The plugins are applied before the script runs so that the extensions it configures
 * already exist. main loads gradle.properties into that map, runs the script and prints the
 * configured model: identity and SDK levels, the release build type, Java and Kotlin targets,
 * build features, Maven repositories, and the dependencies of four configurations with their
 * exclusions.
 */
import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import com.android.build.gradle.internal.CompileOptions;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.Properties;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.testfixtures.ProjectBuilder;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;

/**
 * Does the host's part for BuildScript, as Gradle does before it runs a build script's body: a root
 * project with the given properties, its child project {@code app} with the plugins of the script's
 * {@code plugins {}} block, then the script run on {@code app}.
 */
public final class BuildScriptExample {

    private BuildScriptExample() {
    }

    /** Runs BuildScript on a new project {@code app} under a root project with these properties. */
    public static Project runBuildScript(Map<?, ?> rootProperties) {
        Project root = ProjectBuilder.builder().build();
        // Keys are cast to String, so a map with a non-String key throws ClassCastException here;
        // Properties loaded from a file always has String keys.
        rootProperties.forEach((name, value) -> root.getExtensions().getExtraProperties().set((String) name, value));
        // As a child of root, app resolves names it lacks through root's extra properties, which
        // is how the script reaches the versions.
        Project app = ProjectBuilder.builder().withName("app").withParent(root).build();
        app.getPluginManager().apply("com.android.application");
        app.getPluginManager().apply("org.jetbrains.kotlin.android");
        app.getPluginManager().apply("kotlin-kapt");
        BuildScript script = new BuildScript();
        // init needs app's service registry, reached through the internal ProjectInternal type,
        // and must come before run.
        script.init(app, ((ProjectInternal) app).getServices());
        script.run();
        return app;
    }

    public static void main(String[] args) throws IOException {
        Properties properties = new Properties();
        // The path is relative to the working directory; if the file is missing, the IOException
        // leaves main before any project is built.
        try (Reader in = new FileReader("gradle.properties")) {
            properties.load(in);
        }
        try {
            print(runBuildScript(properties));
        } catch (RuntimeException failure) {
            failure.printStackTrace();
            // Gradle leaves non-daemon threads running, so the process ends itself here and below
            System.exit(1);
        }
        System.exit(0);
    }

    private static void print(Project app) {
        // getByType throws if no extension of that type is registered, which would mean the
        // application plugin is absent.
        ApplicationExtension android = app.getExtensions().getByType(ApplicationExtension.class);
        ApplicationDefaultConfig config = android.getDefaultConfig();
        System.out.println("namespace " + android.getNamespace() + ", compileSdk " + android.getCompileSdk());
        System.out.println("defaultConfig: applicationId " + config.getApplicationId() + ", minSdk " + config.getMinSdk()
                + ", targetSdk " + config.getTargetSdk() + ", versionCode " + config.getVersionCode()
                + ", versionName " + config.getVersionName() + ", testInstrumentationRunner "
                + config.getTestInstrumentationRunner());
        // getByName fails if there is no build type of that name.
        ApplicationBuildType release = android.getBuildTypes().getByName("release");
        System.out.println("release: minifyEnabled " + release.isMinifyEnabled() + ", proguardFiles "
                + release.getProguardFiles());
        CompileOptions compileOptions = (CompileOptions) android.getCompileOptions();
        // AGP finalizes source and target before it reads them; no toolchain is set here
        compileOptions.finalizeSourceAndTargetCompatibility((JavaVersion) null);
        KotlinJvmOptions kotlinOptions = ((ExtensionAware) android).getExtensions().getByType(KotlinJvmOptions.class);
        System.out.println("compileOptions: source " + compileOptions.getSourceCompatibility() + ", target "
                + compileOptions.getTargetCompatibility() + "; kotlinOptions.jvmTarget " + kotlinOptions.getJvmTarget());
        System.out.println("buildFeatures: viewBinding " + android.getBuildFeatures().getViewBinding()
                + ", dataBinding " + android.getBuildFeatures().getDataBinding());
        // The action runs once for each Maven repository, and repositories of other kinds are
        // skipped.
        app.getRepositories().withType(MavenArtifactRepository.class, repository ->
                System.out.println("repository " + repository.getName() + " " + repository.getUrl()));
        // getByName throws if any of these four configurations is missing, so the list must match
        // configurations the plugins create.
        for (String name : new String[]{"implementation", "kapt", "testImplementation", "androidTestImplementation"}) {
            // Dependencies that aren't ModuleDependency instances, such as file collections, are
            // left out of the printout.
            for (ModuleDependency dependency : app.getConfigurations().getByName(name).getDependencies()
                    .withType(ModuleDependency.class)) {
                StringBuilder line = new StringBuilder(name + " " + dependency.getGroup() + ":" + dependency.getName()
                        + ":" + dependency.getVersion());
                // Appends one clause per exclude rule; for espresso-core the line ends "excluding
                // com.android.support:support-annotations", and a null group or module prints as
                // "null".
                for (ExcludeRule rule : dependency.getExcludeRules()) {
                    line.append(" excluding ").append(rule.getGroup()).append(':').append(rule.getModule());
                }
                System.out.println(line);
            }
        }
    }
}
