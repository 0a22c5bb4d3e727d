/*
 * Type token that ConfigProvider uses to parse SERVICES_CONFIG_V2 into ServiceConfig items.
 */
package app.billing

import ixvelio.app.remove.data.ServiceConfig
import com.google.gson.reflect.TypeToken

class ServiceConfigListToken : TypeToken<List<ServiceConfig>>()
