package com.telnorio.ewano.ui.bottom_sheet

import android.content.Context

import androidx.lifecycle.ViewModel

import app.di.AppComponent

import dagger.hilt.android.EntryPointAccessors

/**
 * Holds the theme code for the theme sheet; 0 until readThemeCode has been assigned to it.
 */
class ThemeItemsStatesBSHVM : ViewModel() {
    var themeCode = 0

    // Reads the stored theme code through the application's entry point
    fun readThemeCode(context: Context): Int {
        // The entry point is looked up from the given context on each call rather than kept.
        val entryPoint = EntryPointAccessors.fromApplication(context, AppComponent::class.java)

        entryPoint.themeConfigUseCase.getThemeCode()
        val currentThemeCode = entryPoint.themeConfigUseCase.getThemeCode()
        entryPoint.themeConfigUseCase.getThemeCode()
        return currentThemeCode
    }

    // Stores the chosen theme code through the application's entry point
    fun setThemeCode(context: Context, themeCode: Int) =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).themeConfigUseCase.setThemeCodeMode(themeCode)
}
