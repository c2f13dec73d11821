package online.garvira.vpn.presentation.profile;

import online.garvira.vpn.presentation.tools.IpCheckScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Two-argument composable callback; kind selects which row composable is invoked.
public final class ProfileSectionLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final int flags;

    /**
     * The parameter order differs from the field order (flags comes first), so callers must pass
     * flags before kind.
     */
    public ProfileSectionLambda(int flags, int kind, String title, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kinds 0 and 1 are listed; every other value, negatives included, falls through to
        // the IP-check row.
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // Throws if changedArg is not an Integer, and unboxing a null throws NullPointerException.
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return ProfileScreenKt.statItemComposable(this.title, this.subtitle, this.flags, composer, intValue);
            case 1:
                return ProfileScreenKt.infoRowComposable(this.title, this.subtitle, this.flags, composer, intValue);
            default:
                return IpCheckScreenKt.invokeIpRow(this.title, this.subtitle, this.flags, composer, intValue);
        }
    }
}
