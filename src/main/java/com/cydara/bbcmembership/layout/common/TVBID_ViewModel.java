/*
 * Base ViewModel that exposes a loading flag as LiveData and keeps each Rx subscription passed to
 * addDisposable in one CompositeDisposable, which is cleared when the ViewModel is cleared; it
 * also offers helpers that update a LiveData only when the value changes.
 */
package com.cydara.bbcmembership.layout.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TVBID_ViewModel extends ViewModel {
    protected MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    private CompositeDisposable disposable = new CompositeDisposable();

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    protected void addDisposable(Disposable disposable) {
        if (this.disposable != null) {
            this.disposable.add(disposable);
        }
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            disposable.clear();
        }
        super.onCleared();
    }

    protected void updateStringField(String newValue, MutableLiveData<String> fieldToUpdate) {
        // postValue delivers later on the main thread, so a second call before then compares
        // against the old value; null is ignored.
        if (newValue != null && !newValue.equals(fieldToUpdate.getValue())) {
            fieldToUpdate.postValue(newValue);
        }
    }

    protected void updateBooleanField(boolean newValue, MutableLiveData<Boolean> fieldToUpdate) {
        if (newValue == fieldToUpdate.getValue()) {
            return;
        }
        // setValue has to run on the main thread, unlike the postValue used for strings.
        fieldToUpdate.setValue(newValue);
    }
}
