// Stand-in for kotlinx-coroutines' SupervisorJobImpl under the R8 name that
// app/security/AppSecurityUtils.java (viewModelScope) uses: the served SupervisorJob as a context.
package bd

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class n1_2(parent: Job?) : mc.f(SupervisorJob(parent))
