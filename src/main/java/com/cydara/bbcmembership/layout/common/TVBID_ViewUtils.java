/*
 * Helpers for registration screens: a country picker bound to a TVBID_RegisterSelection, country
 * list formatting and lookup, click throttling through RxBinding, and display text for a mobile
 * number.
 */
package com.cydara.bbcmembership.layout.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding3.view.RxView;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.TVBID_Utils;
import com.cydara.bbcmembership.components.utils.Storer;
import com.cydara.bbcmembership.layout.register.view.TVBID_RegisterSelection;
import com.cydara.bbcmembership.model.apis.TVBID_Country;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TVBID_ViewUtils {
    public static void updateCountrySelectionWidget(Context context,
                                             TVBID_RegisterSelection selection,
                                             List<TVBID_Country> countries) {
        // With one country or none the picker is disabled, though the initial text is still set if
        // that country matches the stored default.
        boolean allowSelection = countries.size() > 1;
        final String[] countryListDisplayedText = getCountryListDisplayedText(context, countries);
        for (int index = 0; index < countryListDisplayedText.length; index++) {
            // The stored default region code is read on each pass; when it matches a country's
            // code, that country's text, passed through TVBID_Utils.getStringBetweenC, becomes the
            // initial selection.
            String defaultCountryCode =
                    new Storer(context).get("default_region_code");
            if (!TextUtils.isEmpty(defaultCountryCode) && defaultCountryCode.length() > 0) {
                if (defaultCountryCode.equals(countries.get(index).getCountryCode())) {
                    selection.setText(TVBID_Utils.getStringBetweenC(countryListDisplayedText[index]));
                }
            }
        }
        selection.hideErrorSection();
        // Each tap builds a fresh dialog from the same display strings, and the chosen index reads
        // back from that array, so the picked text is handled exactly like the initial selection.
        selection.setSelectionListener((view) -> {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setItems(
                            countryListDisplayedText,
                            (dialogInterface, which) -> {
                                selection.setText(TVBID_Utils.getStringBetweenC(countryListDisplayedText[which]));
                            }).create();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        });
        selection.allowSelection(allowSelection);
    }

    public static String[] getCountryListDisplayedText(Context context,
                                                       List<TVBID_Country> countries) {
        // Example: country name "Sample" with phone code "44" gives "Sample(+44)"; array index
        // matches list index, which the picker relies on to match countries.
        final String[] countryListDisplayedText = new String[countries.size()];
        for (int index = 0; index < countryListDisplayedText.length; index++) {
            countryListDisplayedText[index] = String.format(
                    "%s(+%s)",
                    countries.get(index).getCountryName(),
                    countries.get(index).getPhoneCode());
        }
        return countryListDisplayedText;
    }

    /**
     * If two countries share a phone code, the later one in the list wins.
     */
    public static HashMap<String, String> getPhoneCodeToCountryCodeMap(List<TVBID_Country> countries) {
        HashMap<String, String> result = new HashMap<>();
        for (TVBID_Country country : countries) {
            result.put(country.getPhoneCode(), country.getCountryCode());
        }
        return result;
    }

    public static void applyThrottle(View view,
                                     Consumer onNext,
                                     CompositeDisposable disposable) {
        if (view == null) {
            return;
        }
        // throttleFirst keeps only the first click in each 300 ms window, and retry resubscribes
        // after onNext throws, so one failing handler does not stop later clicks from being
        // handled.
        disposable.add(
                RxView.clicks(view)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .doOnNext(onNext)
                        .retry()
                        .subscribe(
                                (t) -> {
                                },
                                (err) -> {
                                    ExceptionLogWrapper.log((Throwable) err);
                                }
                        ));
    }

    public static String getDisplayedMobileNumber(String countryCode, String mainPhoneNumber) {
        // Example: "852" and "12345678" give "+852 12345678".
        return "+" + countryCode + " " + mainPhoneNumber;
    }
}
