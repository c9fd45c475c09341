// Stand-in for the media SDK's app-log observer (com.prirovio.common, not served).
package com.prirovio.common.applog;

public interface IApplogObserver {
}
