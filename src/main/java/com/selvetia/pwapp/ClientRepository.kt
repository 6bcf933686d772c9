/*
 * Repository that forwards two-step login calls to loginWithTwoStep unchanged.
 */
package com.selvetia.pwapp

class ClientRepository {
    suspend fun twoStepLogin(headers: Map<String, List<String>>, body: String) =
        loginWithTwoStep(headers, body)
}
