/*
 * Gives Mod Menu a factory that builds the config screen with the current screen as its parent.
 */
package com.briretro;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return BrireTroConfigScreen::new;
    }
}
