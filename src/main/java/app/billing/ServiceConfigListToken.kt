package app.billing

import ixvelio.app.remove.data.ServiceConfig
import types.TypeHolder

class ServiceConfigListToken : TypeHolder<List<ServiceConfig>>()
