package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.PremiumPlan

/** Gson type of the PREMIUM_PLANS remote-config list. */
class PremiumPlanListType : TypeToken<List<PremiumPlan>>()
