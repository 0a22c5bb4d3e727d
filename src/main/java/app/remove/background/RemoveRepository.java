/*
 * Loads passport templates as a Success result, preferring a JSON list from Firebase Remote Config
 * and falling back to a bundled raw JSON file. The loader is static; an instance only holds an
 * ApiCallChannel.
 */
package app.remove.background;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.billing.RemoteConfigManager;

import app.ui.util.AppUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ixvelio.app.remove.norvitra.data.PassportTemplate;

import appcontext.AppContextHolder;

import auth.ApiCallChannel;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.CustomResult;

public final class RemoveRepository {
   public final ApiCallChannel repository;

   public RemoveRepository(ApiCallChannel repository) {
      this.repository = repository;
   }

   // Reads the templates from remote config, falling back to the bundled raw resource.
   public static CustomResult.Success loadPassportTemplates() {
      Gson gson = RemoteConfigManager.gson;
      // The TypeToken subclass keeps the generic element type, so Gson builds PassportTemplate
      // objects rather than generic maps.
      Type listType = new TypeToken<List<PassportTemplate>>() {}.getType();
      List list;
      try {
         String template = FirebaseRemoteConfig.getInstance().getString("KEY_PASSPORT_MAKER_HOME_TEMPLATE");
         Object parsed = gson.fromJson(template, listType);
         List parsedList = (List) parsed;
         // A null parse, as from an empty config string, and an empty list both throw here, so
         // every unusable remote value takes the same fallback.
         Objects.requireNonNull(parsedList);
         list = (List) (((Collection) parsedList).isEmpty() ? null : parsed);
         if (list == null) {
            throw new IllegalStateException("Empty Template");
         }
      } catch (Exception e) {
         Resources resources = AppContextHolder.getAppContext().getResources();
         // This fallback has no handler, so a failure reading or parsing the raw file reaches the
         // caller.
         Object fallback = gson.fromJson(AppUtils.readRawText(resources, R.raw.passport_maker_templates), listType);
         Objects.requireNonNull(fallback);
         list = (List) fallback;
      }
      return new CustomResult.Success<>(list);
   }
}
