import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public final class DependenciesClosure extends Closure implements GeneratedClosure, InstrumentableClosure, ScriptOrigin {

    @Override
    public String getOriginalClassName() {
        return ORIGINAL_CLASS_NAME;
    }

    @Override
    public String getContentHash() {
        return CONTENT_HASH;
    }

    public DependenciesClosure(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        // initialize the call site cache up front
        $getCallSiteArray();
    }

    public Object doCall$original(Object it) throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        sites[0].callCurrent(this, "com.google.dagger:hilt-android:2.52");
        sites[1].callCurrent(this, "com.google.dagger:hilt-android-compiler:2.52");
        sites[2].callCurrent(this, "javax.inject:javax.inject:1");
        sites[3].callCurrent(this, "androidx.navigation:navigation-fragment-ktx:2.8.3");
        sites[4].callCurrent(this, "androidx.navigation:navigation-ui-ktx:2.8.3");
        sites[5].callCurrent(this, "androidx.appcompat:appcompat:1.7.0");
        // versions below are read from properties of the root project
        sites[6].callCurrent(this, new GStringImpl(new Object[]{sites[7].callGetProperty(sites[8].callGroovyObjectGetProperty(this))}, new String[]{"androidx.activity:activity-ktx:", ""}));
        sites[9].callCurrent(this, new GStringImpl(new Object[]{sites[10].callGetProperty(sites[11].callGroovyObjectGetProperty(this))}, new String[]{"androidx.room:room-ktx:", ""}));
        sites[12].callCurrent(this, new GStringImpl(new Object[]{sites[13].callGetProperty(sites[14].callGroovyObjectGetProperty(this))}, new String[]{"androidx.room:room-compiler:", ""}));
        sites[15].callCurrent(this, new GStringImpl(new Object[]{sites[16].callGetProperty(sites[17].callGroovyObjectGetProperty(this))}, new String[]{"androidx.room:room-testing:", ""}));
        sites[18].callCurrent(this, new GStringImpl(new Object[]{sites[19].callGetProperty(sites[20].callGroovyObjectGetProperty(this))}, new String[]{"androidx.lifecycle:lifecycle-viewmodel-ktx:", ""}));
        sites[21].callCurrent(this, new GStringImpl(new Object[]{sites[22].callGetProperty(sites[23].callGroovyObjectGetProperty(this))}, new String[]{"androidx.lifecycle:lifecycle-livedata-ktx:", ""}));
        sites[24].callCurrent(this, new GStringImpl(new Object[]{sites[25].callGetProperty(sites[26].callGroovyObjectGetProperty(this))}, new String[]{"androidx.lifecycle:lifecycle-common-java8:", ""}));
        sites[27].callCurrent(this, "org.jetbrains.kotlinx:kotlinx-coroutines-core:1.8.0");
        sites[28].callCurrent(this, "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.0");
        sites[29].callCurrent(this, "androidx.constraintlayout:constraintlayout:2.1.4");
        sites[30].callCurrent(this, "com.google.android.material:material:1.12.0");
        sites[31].callCurrent(this, "com.google.android.flexbox:flexbox:3.0.0");
        sites[32].callCurrent(this, new GStringImpl(new Object[]{sites[33].callGetProperty(sites[34].callGroovyObjectGetProperty(this))}, new String[]{"junit:junit:", ""}));
        sites[35].callCurrent(this, "androidx.arch.core:core-testing:2.2.0");
        sites[36].callCurrent(this, "androidx.test.espresso:espresso-core:3.6.1", new ExcludeClosure(this, getThisObject()));
        sites[37].callCurrent(this, "androidx.test.ext:junit:1.2.1");
        return sites[38].callCurrent(this, "com.google.code.gson:gson:2.11.0");
    }

    public Object doCall(Object it) throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original(it);
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    @Generated
    public Object doCall$original() throws Throwable {
        $getCallSiteArray();
        return doCall(null);
    }

    public Object doCall() throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original();
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != DependenciesClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            info = $staticClassInfo;
        }
        return info.getMetaClass();
    }

    private static final String ORIGINAL_CLASS_NAME = "_BuildScript_$_run_closure3";

    private static final String CONTENT_HASH = "57bee0845bdc07f00136acf70e2b0846";

    public static transient boolean __$stMC;

    private static final void $createCallSiteArray_1(String[] names) {
        names[0] = "implementation";
        names[1] = "kapt";
        names[2] = "implementation";
        names[3] = "implementation";
        names[4] = "implementation";
        names[5] = "implementation";
        names[6] = "implementation";
        names[7] = "activityVersion";
        names[8] = "rootProject";
        names[9] = "implementation";
        names[10] = "roomVersion";
        names[11] = "rootProject";
        names[12] = "kapt";
        names[13] = "roomVersion";
        names[14] = "rootProject";
        names[15] = "androidTestImplementation";
        names[16] = "roomVersion";
        names[17] = "rootProject";
        names[18] = "implementation";
        names[19] = "lifecycleVersion";
        names[20] = "rootProject";
        names[21] = "implementation";
        names[22] = "lifecycleVersion";
        names[23] = "rootProject";
        names[24] = "implementation";
        names[25] = "lifecycleVersion";
        names[26] = "rootProject";
        names[27] = "implementation";
        names[28] = "implementation";
        names[29] = "implementation";
        names[30] = "implementation";
        names[31] = "implementation";
        names[32] = "testImplementation";
        names[33] = "junitVersion";
        names[34] = "rootProject";
        names[35] = "androidTestImplementation";
        names[36] = "androidTestImplementation";
        names[37] = "androidTestImplementation";
        names[38] = "implementation";
    }

    private static final CallSiteArray $createCallSiteArray() {
        String[] names = new String[39];
        $createCallSiteArray_1(names);
        return new CallSiteArray(DependenciesClosure.class, names);
    }
    private static SoftReference $callSiteArray;

    // call sites are cached softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray cs = $createCallSiteArray();
        Instrumented.groovyCallSites(cs, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return cs;
    }

    private static ClassInfo $staticClassInfo;

    private boolean $isEffectivelyInstrumented;

    @Override
    public void setDelegate(Object value) {
        InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(value, $isEffectivelyInstrumented, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        super.setDelegate(value);
    }

    @Override
    public void makeEffectivelyInstrumented() {
        $isEffectivelyInstrumented = true;
        InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(this, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
    }

}
