/*
 * Finds by reflection, in the androidx preference classes loaded through a given class loader, the
 * fields and methods needed to read and change a preference. The constructor resolves the context
 * and parent fields, the group lookup method and the click methods. initialize must then run with
 * a live preference and its key to resolve the remaining members. Where a well-known method name
 * is absent, candidates are narrowed by signature and by probing fresh instances from
 * createPreference.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class PreferenceReflector {
    public final Field contextField;
    public final Class<?> preferenceClass;
    public final Field parentField;
    public final Class<?> groupClass;
    public final Class<?> screenClass;
    /**
     * Holds up to two click entry points: a void method taking a View, then a no-argument void
     * performClick. The constructor throws rather than leave this list empty.
     */
    public final ArrayList clickMethods;
    public final Method lookupMethod;
    public Field keyField;
    public Method summaryGetter;
    public Field titleField;
    public Method summarySetter;
    public Method enabledGetter;
    public Method enabledSetter;
    public Method selectableGetter;
    public Method shownGetter;
    public Method visibleGetter;
    public Field visibleField;
    public Method addPreferenceMethod;
    public Method removePreferenceMethod;
    /**
     * Set only after every lookup in initialize succeeds, so a call that throws leaves it false
     * and the next call repeats all lookups.
     */
    public volatile boolean initialized;

    /**
     * Classes are loaded without running their static initializers. Each requireSingle call aborts
     * construction unless exactly one candidate matches; for example, two Context fields on the
     * preference class abort it.
     */
    public PreferenceReflector(ClassLoader loader) throws ClassNotFoundException, NoSuchFieldException, NoSuchMethodException {
        Class<?> classOfPreference = Class.forName("androidx.preference.Preference", false, loader);
        Class<?> classOfGroup = Class.forName("androidx.preference.PreferenceGroup", false, loader);
        Class<?> classOfScreen = Class.forName("androidx.preference.PreferenceScreen", false, loader);
        this.preferenceClass = classOfPreference;
        this.groupClass = classOfGroup;
        this.screenClass = classOfScreen;
        ArrayList fieldsOfContext = PreferenceReflector.findFieldsOfType(classOfPreference, Context.class);
        this.contextField = (Field) PreferenceReflector.requireSingle(Context.class.getName() + " field", fieldsOfContext);
        ArrayList fieldsOfGroup = findFieldsOfType(this.preferenceClass, this.groupClass);
        this.parentField = (Field) PreferenceReflector.requireSingle(this.groupClass.getName() + " field", fieldsOfGroup);
        this.lookupMethod = (Method) PreferenceReflector.requireSingle("preference lookup", findMethodsReturning(this.groupClass, this.preferenceClass, CharSequence.class));
        this.clickMethods = new ArrayList();
        Method performClickPublic = this.findMethod("performClick", View.class);
        if (performClickPublic != null && performClickPublic.getReturnType() == Void.TYPE) {
            this.clickMethods.add((Object)performClickPublic);
        } else {
            ArrayList viewMethods = findMethodsReturning(this.preferenceClass, Void.TYPE, View.class);
            if (!viewMethods.isEmpty()) {
                this.clickMethods.add((Object)((Method)PreferenceReflector.requireSingle("preference click", viewMethods)));
            }
        }
        try {
            Method performClickDeclared = ReflectUtil.findDeclaredMethod(this.preferenceClass, "performClick", new Class[0]);
            if (performClickDeclared.getReturnType() == Void.TYPE) {
                this.clickMethods.add((Object)performClickDeclared);
            }
        }
        catch (NoSuchMethodException ex) {
        }
        if (this.clickMethods.isEmpty()) {
            throw new NoSuchMethodException("No preference click path");
        }
    }

    /**
     * Only fields declared on type itself are seen, not inherited ones. Static fields are skipped,
     * and the type must match exactly, so subclasses of fieldType are not collected.
     */
    public static ArrayList<Field> findFieldsOfType(Class<?> type, Class<?> fieldType) {
        ArrayList<Field> found = new ArrayList<>();
        Field[] fields = type.getDeclaredFields();
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType() != fieldType) continue;
            field.setAccessible(true);
            found.add(field);
        }
        return found;
    }

    /**
     * Matches instance, non-synthetic methods whose return type is exactly returnType and whose
     * parameter types equal parameterTypes in order. An empty parameterTypes matches no-argument
     * methods.
     */
    public static ArrayList<Method> findMethodsReturning(Class<?> targetType, Class<?> returnType, Class<?> ... parameterTypes) {
        ArrayList<Method> found = new ArrayList<>();
        for (Method method : targetType.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.isSynthetic() || method.getReturnType() != returnType || !Arrays.equals(method.getParameterTypes(), parameterTypes)) continue;
            method.setAccessible(true);
            found.add(method);
        }
        return found;
    }

    /**
     * Throws for both zero and several matches, with the count in the message, as in "Ambiguous
     * summary field: 2". The exception is NoSuchFieldException even when the candidates are
     * methods.
     */
    public static Object requireSingle(String label, List values) throws NoSuchFieldException {
        if (values.size() != 1) {
            throw new NoSuchFieldException("Ambiguous " + label + ": " + values.size());
        }
        return values.get(0);
    }

    /**
     * Tries constructors from one to four parameters and returns the first that exists. Only the
     * Context slot and the int slots are filled, so the four-parameter form gets context, null, 0,
     * 0. An exception thrown by the constructor itself propagates instead of moving on to the next
     * signature.
     */
    public final Object createPreference(Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class[][] signatures = new Class[][]{
                new Class[]{Context.class},
                new Class[]{Context.class, AttributeSet.class},
                new Class[]{Context.class, AttributeSet.class, Integer.TYPE},
                new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}
        };
        for (Class[] parameters : signatures) {
            try {
                Constructor constructor = this.preferenceClass.getDeclaredConstructor(parameters);
                constructor.setAccessible(true);
                Object[] arguments = new Object[parameters.length];
                arguments[0] = context;
                for (int i = 2; i < arguments.length; ++i) {
                    arguments[i] = 0;
                }
                return constructor.newInstance(arguments);
            }
            catch (NoSuchMethodException constructor) {
                continue;
            }
        }
        throw new NoSuchMethodException("No preference constructor");
    }

    /**
     * Returns null instead of throwing, so callers test for null to choose a fallback search.
     */
    public final Method findMethod(String name, Class<?> ... parameters) {
        try {
            return ReflectUtil.findDeclaredMethod(this.preferenceClass, name, parameters);
        }
        catch (NoSuchMethodException method) {
            return null;
        }
    }

    /**
     * source must be a preference whose key field currently holds key. A null key throws
     * NullPointerException.
     */
    public final void initialize(Object source, String key) throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (this.initialized) {
            return;
        }
        ArrayList matchingKeys = new ArrayList();
        // Two String fields that both hold the key text make the requireSingle call below throw.
        for (Field field : PreferenceReflector.findFieldsOfType(this.preferenceClass, String.class)) {
            if (!key.equals(field.get(source))) continue;
            matchingKeys.add((Object)field);
        }
        this.keyField = (Field)PreferenceReflector.requireSingle("preference key field", matchingKeys);
        Context context = (Context)this.contextField.get(source);
        Object probe = this.createPreference(context);
        this.summaryGetter = this.findMethod("getSummary", new Class[0]);
        if (this.summaryGetter == null) {
            this.summaryGetter = (Method)PreferenceReflector.requireSingle("summary getter", PreferenceReflector.findMethodsReturning(this.preferenceClass, CharSequence.class, new Class[0]));
        }
        // Each CharSequence field is set to a marker in turn and kept if the summary getter then
        // returns the marker. The original value is restored before the next field, so only one
        // field holds the marker at a time.
        ArrayList summaryFields = new ArrayList();
        ArrayList<Field> stringFields = PreferenceReflector.findFieldsOfType(this.preferenceClass, CharSequence.class);
        Iterator<Field> iterator = stringFields.iterator();
        while (iterator.hasNext()) {
            Object original;
            Field field = iterator.next();
            original = field.get(probe);
            field.set(probe, "CameraSnap:summary-probe");
            if ("CameraSnap:summary-probe".equals(this.summaryGetter.invoke(probe, new Object[0]))) {
                summaryFields.add((Object)field);
            }
            field.set(probe, original);
        }
        Field summaryField = (Field) PreferenceReflector.requireSingle("summary field", summaryFields);
        // The title field is picked from the same CharSequence fields through a ModeFilter built
        // from the summary field, and exactly one field must remain.
        this.titleField = (Field)PreferenceReflector.requireSingle("title field", (List) stringFields.stream().filter(new ModeFilter(summaryField, (byte) 2)).collect(Collectors.toList()));

        this.summarySetter = this.findMethod("setSummary", CharSequence.class);
        // Each candidate runs on its own fresh preference, so an earlier candidate cannot leave
        // the marker behind for a later one.
        if (this.summarySetter == null) {
            ArrayList setters = new ArrayList();
            for (Method setSummary : PreferenceReflector.findMethodsReturning(this.preferenceClass, Void.TYPE, CharSequence.class)) {
                Object target2 = this.createPreference(context);
                setSummary.invoke(target2, "CameraSnap:summary-probe");
                if (!"CameraSnap:summary-probe".equals(this.summaryGetter.invoke(target2, new Object[0]))) continue;
                setters.add((Object)setSummary);
            }
            this.summarySetter = (Method)PreferenceReflector.requireSingle("summary setter", setters);
        }
        this.enabledGetter = this.findMethod("isEnabled", new Class[0]);
        this.enabledSetter = this.findMethod("setEnabled", Boolean.TYPE);
        // Every void(boolean) method is paired with every no-argument boolean method. A pair
        // passes only if the getter returns false after false and true after true. Both lists grow
        // together, so two passing pairs make both requireSingle calls throw. If isEnabled exists
        // but setEnabled does not, enabledSetter stays null.
        if (this.enabledGetter == null) {
            ArrayList enabledGetters = new ArrayList();
            ArrayList enabledSetters = new ArrayList();
            for (Method setEnabled : PreferenceReflector.findMethodsReturning(this.preferenceClass, Void.TYPE, Boolean.TYPE)) {
                for (Method isEnabled : PreferenceReflector.findMethodsReturning(this.preferenceClass, Boolean.TYPE, new Class[0])) {
                    boolean falseOk;
                    Object target = this.createPreference(context);
                    setEnabled.invoke(target, false);
                    falseOk = Boolean.FALSE.equals(isEnabled.invoke(target, new Object[0]));
                    setEnabled.invoke(target, true);
                    if (!falseOk || !Boolean.TRUE.equals(isEnabled.invoke(target, new Object[0]))) continue;
                    enabledGetters.add((Object)isEnabled);
                    enabledSetters.add((Object)setEnabled);
                }
            }
            this.enabledGetter = (Method)PreferenceReflector.requireSingle("enabled getter/setter pair", enabledGetters);
            this.enabledSetter = (Method)PreferenceReflector.requireSingle("enabled setter", enabledSetters);
        }
        this.selectableGetter = this.findMethod("isSelectable", new Class[0]);
        this.shownGetter = this.findMethod("isShown", new Class[0]);
        this.visibleGetter = this.findMethod("isVisible", new Class[0]);
        // For each void(boolean) method, boolean fields are snapshotted on an enabled preference
        // after passing true, then compared after passing false. A field is recorded when it went
        // from true to false. Methods that leave the preference disabled are skipped. Fields found
        // through several methods collapse through distinct.
        if (this.shownGetter == null && this.visibleGetter == null) {
            ArrayList visibleFields = new ArrayList();
            for (Method setVisible : PreferenceReflector.findMethodsReturning(this.preferenceClass, Void.TYPE, Boolean.TYPE)) {
                Object target = this.createPreference(context);
                if (this.enabledSetter != null) {
                    this.enabledSetter.invoke(target, true);
                }
                setVisible.invoke(target, true);
                ArrayList<Field> booleanFields = PreferenceReflector.findFieldsOfType(this.preferenceClass, Boolean.TYPE);
                ArrayList originals = new ArrayList();
                for (Field field : booleanFields) {
                    originals.add(field.get(target));
                }
                setVisible.invoke(target, false);
                if (!Boolean.TRUE.equals(this.enabledGetter.invoke(target, new Object[0]))) continue;
                for (int i = 0; i < booleanFields.size(); ++i) {
                    if (!Boolean.TRUE.equals(originals.get(i)) || !Boolean.FALSE.equals(((Field)booleanFields.get(i)).get(target))) continue;
                    visibleFields.add(booleanFields.get(i));
                }
            }
            this.visibleField = (Field) PreferenceReflector.requireSingle("visible field", (List) visibleFields.stream().distinct().collect(Collectors.toList()));
        }
        try {
            this.addPreferenceMethod = ReflectUtil.findDeclaredMethod(this.groupClass, "addPreference", this.preferenceClass);
        }
        catch (NoSuchMethodException ex) {
            this.addPreferenceMethod = null;
        }
        try {
            this.removePreferenceMethod = ReflectUtil.findDeclaredMethod(this.groupClass, "removePreference", this.preferenceClass);
        }
        catch (NoSuchMethodException ex) {
            this.removePreferenceMethod = null;
        }
        // If either named method is missing, both are reassigned from the group's boolean methods
        // that take a preference, narrowed by a ModePredicate and then split into add and remove
        // candidates.
        if (this.addPreferenceMethod == null || this.removePreferenceMethod == null) {
            Collection candidates = (List) PreferenceReflector.findMethodsReturning(this.groupClass, Boolean.TYPE, this.preferenceClass).stream().filter(new ModePredicate((byte) 3)).collect(Collectors.toList());
            this.addPreferenceMethod = (Method)PreferenceReflector.requireSingle("add preference", (List) candidates.stream().filter(new ModePredicate((byte) 4)).collect(Collectors.toList()));
            this.removePreferenceMethod = (Method)PreferenceReflector.requireSingle("remove preference", (List) candidates.stream().filter(new ModeFilter(this, (byte) 3)).collect(Collectors.toList()));
        }
        this.initialized = true;
    }

    /**
     * Checks, in order, visibility up the hierarchy, the enabled getter, and the selectable getter
     * if one was found; without isSelectable the preference counts as selectable. initialize must
     * have run first, because enabledGetter is null until then.
     */
    public final boolean isPreferenceEnabled(Object preference) throws IllegalAccessException, InvocationTargetException {
        if (!this.isVisibleInHierarchy(preference)) {
            return false;
        }
        if (!Boolean.TRUE.equals(this.enabledGetter.invoke(preference, new Object[0]))) {
            return false;
        }
        return this.selectableGetter == null || Boolean.TRUE.equals(this.selectableGetter.invoke(preference, new Object[0]));
    }

    /**
     * When isShown exists, its answer alone decides. Otherwise the walk climbs the parent field
     * until it reads null, and every node must be visible through isVisible or the probed field.
     * For example, a visible preference, group and screen, with the screen's parent null, gives
     * true. A repeated node returns false, so a cyclic parent chain ends.
     */
    public final boolean isVisibleInHierarchy(Object preference) throws IllegalAccessException, InvocationTargetException {
        if (this.shownGetter != null) {
            return Boolean.TRUE.equals(this.shownGetter.invoke(preference, new Object[0]));
        }
        Set visited = Collections.newSetFromMap(new IdentityHashMap());
        Object current = preference;
        while (current != null) {
            if (!visited.add(current)) {
                return false;
            }
            boolean visible = this.visibleGetter == null ? this.visibleField.getBoolean(current) : Boolean.TRUE.equals(this.visibleGetter.invoke(current, new Object[0]));
            if (!visible) {
                return false;
            }
            current = this.parentField.get(current);
        }
        return true;
    }

}
