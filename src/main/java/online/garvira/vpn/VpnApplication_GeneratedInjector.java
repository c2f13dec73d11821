package online.garvira.vpn;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VpnApplication.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface VpnApplication_GeneratedInjector {

  // VpnApplication has no injected fields; the call only builds the singleton component.
  void injectVpnApplication(VpnApplication vpnApplication);
}
