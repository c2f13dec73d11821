package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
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
        // the IP-check row, a label and value row like InfoRow.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Throws if changedArg is not an Integer, and unboxing a null throws NullPointerException.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return ProfileSectionLambda.statItemComposable(this.title, this.subtitle, this.flags, composer, changed);
            case 1:
                return ProfileSectionLambda.infoRowComposable(this.title, this.subtitle, this.flags, composer, changed);
            default:
                return ProfileSectionLambda.infoRowComposable(this.title, this.subtitle, this.flags, composer, changed);
        }
    }

    /** StatItem again with its captured arguments. */
    static Unit statItemComposable(String label, String value, int changed, Composer composer, int unused) {
        ProfileScreenKt.StatItem(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** InfoRow again with its captured arguments. */
    static Unit infoRowComposable(String label, String value, int changed, Composer composer, int unused) {
        ProfileScreenKt.InfoRow(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
