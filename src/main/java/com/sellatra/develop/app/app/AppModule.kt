/*
 * Declares Koin dependency-injection definitions in two modules, one of view model factories and
 * one of shared singletons, combined into appModule. Each view model's constructor arguments are
 * filled by get(), which Koin resolves by type against definitions in the loaded modules, such as
 * the repositories, API service and dispatcher provider declared below. Resolution happens only
 * when an instance is requested, not when a module is declared, so a type missing from every
 * loaded module fails at that point.
 */
package com.sellatra.develop.app.app

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.api.APIService
import com.sellatra.develop.app.request.repository.CategoryRepository
import com.sellatra.develop.app.request.repository.CodeRepository
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.EditInfoRepository
import com.sellatra.develop.app.request.repository.ForumRepository
import com.sellatra.develop.app.request.repository.HomeRepository
import com.sellatra.develop.app.request.repository.InfoRepository
import com.sellatra.develop.app.request.repository.JourneyRepository
import com.sellatra.develop.app.request.repository.MsgRepository
import com.sellatra.develop.app.request.repository.PostRepository
import com.sellatra.develop.app.request.repository.ReportRepository
import com.sellatra.develop.app.request.repository.SignRepository
import com.sellatra.develop.app.request.repository.WalletRepository
import com.sellatra.develop.app.ui.common.CommonViewModel
import com.sellatra.develop.app.ui.feedback.ReportViewModel
import com.sellatra.develop.app.ui.info.CodeViewModel
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.ui.main.MainViewModel
import com.sellatra.develop.app.ui.main.forum.ForumViewModel
import com.sellatra.develop.app.ui.main.home.HomeViewModel
import com.sellatra.develop.app.ui.main.mine.journey.JourneyViewModel
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.ui.publish.PublishViewModel
import com.sellatra.develop.app.ui.settings.info.EditInfoViewModel
import com.sellatra.develop.app.ui.sign.SignViewModel
import com.sellatra.develop.app.ui.wallet.WalletViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.ui.display.DisplayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * viewModel definitions build an instance per ViewModel owner and keep it for that owner's
 * lifecycle; the number of get() calls must match the constructor's parameters, and each one is
 * resolved by its declared type.
 */
val viewModelModule: Module = module {
    viewModel { CodeViewModel(get()) }
    // Built with no arguments, so it draws nothing from the graph.
    viewModel { DisplayViewModel() }
    viewModel { EditInfoViewModel(get()) }
    viewModel { HomeViewModel(get(), get()) }
    viewModel { InfoViewModel(get(), get(), get()) }
    viewModel { JourneyViewModel(get()) }
    viewModel { MainViewModel(get(), get()) }
    viewModel { MsgViewModel(get(), get(), get()) }
    viewModel { PublishViewModel(get(), get()) }
    viewModel { ReportViewModel(get()) }
    viewModel { ForumViewModel(get(), get()) }
    viewModel { SignViewModel(get(), get()) }
    viewModel { WalletViewModel(get(), get()) }
    viewModel { CommonViewModel(get(), get()) }
}

/**
 * single definitions are created on first request and then shared by every later get() of that
 * type within the same Koin container.
 */
val repositoryModule: Module = module {
    // RequestAPI
    single { APIRequest.getService(APIService::class.java, CConstants.baseHost()) }
    // DefaultDispatcher
    single { CoroutinesDispatcherProvider() }
    // Repository of Category
    single { CategoryRepository() }
    // Repository of Code
    single { CodeRepository() }
    // Repository of Common
    single { CommonRepository() }
    // Repository of EditInfo
    single { EditInfoRepository() }
    // Repository of Home
    single { HomeRepository() }
    // Repository of Info
    single { InfoRepository() }
    // Repository of Journey
    single { JourneyRepository() }
    // Repository of Msg
    single { MsgRepository() }
    // Repository of Post
    single { PostRepository() }
    // Repository of Report
    single { ReportRepository() }
    // Repository of Sign
    single { SignRepository() }
    // Repository of Wallet
    single { WalletRepository() }
    // Repository of Forum
    single { ForumRepository() }
}

/**
 * Koin registers both modules from this list; their order does not affect resolution, because
 * get() lookups run only when instances are created.
 */
val appModule = listOf(viewModelModule, repositoryModule)
