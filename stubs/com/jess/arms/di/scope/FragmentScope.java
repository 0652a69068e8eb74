// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.di.scope.FragmentScope: Dagger scope of a fragment's component.
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
