/*
 * Wraps a deferred creation step as a Kotlin Function0: invoke passes the stored database to one
 * of two static DAO builders on AppDatabase_Impl, chosen by kind.
 */
package online.garvira.vpn.data.local;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseSupplier implements Function0 {
    // Selects which database initializer runs on invoke.
    public final int kind;
    public final AppDatabase_Impl database;

    public AppDatabaseSupplier(AppDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the browser DAO; every other value, including negatives, falls through to
        // the VpnKey DAO builder.
        switch (this.kind) {
            case 0:
                return AppDatabase_Impl.createBrowserDao(this.database);
            default:
                return AppDatabase_Impl.createVpnKeyDao(this.database);
        }
    }
}
