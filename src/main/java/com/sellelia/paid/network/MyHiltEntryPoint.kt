/*
 * Hilt entry point on the singleton component, letting code without injection fetch the
 * ApiInterface and RefreshTokenRepository bindings from the application graph.
 */
package com.sellelia.paid.network

import com.sellelia.paid.repository.RefreshTokenRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MyHiltEntryPoint {
    fun getApiInterface(): ApiInterface
    fun setApiInterface(apiInterface: ApiInterface)
    fun getRefreshTokenRepository(): RefreshTokenRepository
    fun setRefreshTokenRepository(refreshTokenRepository: RefreshTokenRepository)
}
