/*
 * Entry point in the activity component that Hilt_MainActivity.inject() casts to, so the component
 * can set a MainActivity's fields.
 */
package online.garvira.vpn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {

  void injectMainActivity(MainActivity mainActivity);
}
