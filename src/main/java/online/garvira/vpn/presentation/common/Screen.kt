package online.garvira.vpn.presentation.common

import a5.v_2
import j1.u0_2
import j1.w_2
import m6.a_2
import m7.l_2
import p1.c0_2
import p1.d_2
import p1.e_2
import p1.f_2

/**
 * Each destination pairs a route, a Russian display label and an icon. Profile and Services build
 * their icons with the helpers below, while the other screens read theirs through getters.
 */
sealed class Screen(val route: String, val label: String, val icon: e_2) {

    object Auth : Screen("auth", "Вход", a_2.v())

    object Browser : Screen("browser", "Браузер", v_2.s())

    object Home : Screen("home", "VPN", l_2.E())

    object Profile : Screen("profile", "Профиль", buildProfileIcon())

    object Services : Screen("services", "Сервисы", buildServicesIcon())

    object Shop : Screen("shop", "Тарифы", v_2.u())
}

// Builds the person icon once and caches it in the shared icon field
private fun buildProfileIcon(): e_2 {
    // The cached field is checked first, so the path is built only while v_2.g is null. Later
    // calls return the stored instance.
    var icon = v_2.g
    if (icon == null) {
        val builder = d_2("Filled.Person")
        val fillType = c0_2.a
        val fill = u0_2(w_2.b)
        val path = f_2(0)
        path.j(12.0f, 12.0f)
        path.e(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
        path.l(-1.79f, -4.0f, -4.0f, -4.0f)
        path.l(-4.0f, 1.79f, -4.0f, 4.0f)
        path.l(1.79f, 4.0f, 4.0f, 4.0f)
        path.c()
        path.j(12.0f, 14.0f)
        path.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
        path.o(2.0f)
        path.g(16.0f)
        path.o(-2.0f)
        path.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
        path.c()
        d_2.a(builder, path.g, fill)
        icon = builder.b()
        v_2.g = icon
    }
    return icon
}

// Builds the widgets icon once and caches it in the shared icon field
private fun buildServicesIcon(): e_2 {
    // Same lazy pattern as the person icon, cached in s1.c_2.e and built only while that field is
    // null.
    var icon = s1.c_2.e
    if (icon == null) {
        val builder = d_2("Filled.Widgets")
        val fillType = c0_2.a
        val fill = u0_2(w_2.b)
        val path = f_2(0)
        path.j(13.0f, 13.0f)
        path.o(8.0f)
        path.g(8.0f)
        path.o(-8.0f)
        path.g(-8.0f)
        path.c()
        path.j(3.0f, 21.0f)
        path.g(8.0f)
        path.o(-8.0f)
        path.h(3.0f, 13.0f)
        path.o(8.0f)
        path.c()
        path.j(3.0f, 3.0f)
        path.o(8.0f)
        path.g(8.0f)
        path.h(11.0f, 3.0f)
        path.h(3.0f, 3.0f)
        path.c()
        path.j(16.66f, 1.69f)
        path.h(11.0f, 7.34f)
        path.h(16.66f, 13.0f)
        path.i(5.66f, -5.66f)
        path.i(-5.66f, -5.65f)
        path.c()
        d_2.a(builder, path.g, fill)
        icon = builder.b()
        s1.c_2.e = icon
    }
    return icon
}
