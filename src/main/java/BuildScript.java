/*
 * Runs a build script body: run() takes a cached array of three dynamic call sites and invokes
 * "android", "repositories" and "dependencies" on this script in that order, each with a new
 * closure whose owner and this-object are this script. The call-site array is held through a soft
 * reference and rebuilt, with instrumentation applied, whenever it is absent. Metaclass lookups
 * for this exact class use a static ClassInfo cache.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {

    @Override
    public String getOriginalClassName() {
        return ORIGINAL_CLASS_NAME;
    }

    @Override
    public String getContentHash() {
        return CONTENT_HASH;
    }

    public BuildScript() {
        super();
        // initialize the call site cache up front
        $getCallSiteArray();
    }

    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        // The third call's result is what run() returns. Any Throwable, checked or not, is
        // rethrown unchecked, so run() needs no throws clause.
        try {
            sites[0].callCurrent(this, new AndroidClosure(this, this));
            sites[1].callCurrent(this, new RepositoriesClosure(this, this));
            return sites[2].callCurrent(this, new DependenciesClosure(this, this));
        } catch (Throwable failure) {
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses skip the static cache, because $staticClassInfo describes BuildScript only.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            info = $staticClassInfo;
        }
        return info.getMetaClass();
    }

    private static final String ORIGINAL_CLASS_NAME = "_BuildScript_";

    private static final String CONTENT_HASH = "2bf0c14962dbe19eae904164245035f0";

    public static transient boolean __$stMC;

    /**
     * Each index must match the sites[n] used in run(), and the array size of 3 must equal the
     * count of names. Reordering only one side calls the wrong name.
     */
    private static final void $createCallSiteArray_1(String[] names) {
        names[0] = "android";
        names[1] = "repositories";
        names[2] = "dependencies";
    }

    private static final CallSiteArray $createCallSiteArray() {
        String[] names = new String[3];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }
    private static SoftReference $callSiteArray;

    // call sites are cached softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // A null field and a cleared soft reference both lead to a rebuild.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray cs = $createCallSiteArray();
        // The array passes through the instrumentation step before it is cached, so a rebuilt
        // array is treated the same as the first one.
        Instrumented.groovyCallSites(cs, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return cs;
    }

    private static ClassInfo $staticClassInfo;
}
