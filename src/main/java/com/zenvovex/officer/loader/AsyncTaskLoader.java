package com.zenvovex.officer.loader;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo off the main thread, then each onComplete back on it.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	private IAsyncCallback[] callBacks;

	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		this.callBacks = params;
		for (IAsyncCallback callBack : params) {
			callBack.workToDo();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallback callBack : callBacks) {
			callBack.onComplete();
		}
	}

}
