/*
 * Fetches pages 1 to pageCount of a paged device read, one after another, on a background thread
 * once PagedLoadHandlerV2 has stored page 0. For each page, publishProgress hands control to
 * onProgressUpdate on the main thread, which sends the request. PageFetchResultHandler or
 * PageFetchErrorHandler then store the reply in result or error and release the shared semaphore
 * the loop is waiting on. The items of each reply that follow its page number are added to the
 * request's page list. onPostExecute resolves the promise with all pages, or rejects it with the
 * failure.
 */
package app.device.parser;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

/**
 * <p>Description  : 异步拉取任务.
 */
public class PageFetchTaskV2 extends AsyncTask<Void, Integer, Throwable> {
    /**
     * Shared state from the first-page handler: owner, key, semaphore, page list, listener and
     * promise.
     */
    public final PagedLoadHandlerV2 request;
    public final int pageCount;

    /**
     * Written by the reply handlers and read by the loop after each wait.
     */
    public Value result = null;
    public Throwable error = null;

    public PageFetchTaskV2(PagedLoadHandlerV2 request, int pageCount) {
        this.request = request;
        this.pageCount = pageCount;
    }

    @Override
    public Throwable doInBackground(Void... params) {
        //先取走信号量, 之后每一页都等待回调释放它
        PaceDeviceProtocol.acquireWithTimeout(request.owner, request.lock, 1L);

        try {
            //注意，这里是同步串行拉取, 每上一页返回才能拿下一页
            for (int i = 0; i < pageCount; ++i) {

                //为读下一页数据作准备
                result = null;
                // Reset before publishProgress because the request is only sent from
                // onProgressUpdate, so a reply cannot land before the reset and be lost.
                error = null;

                Integer pageNo = i + 1;
                // Passes pageNo to onProgressUpdate, which sends the request for it.
                publishProgress(pageNo);

                //发起请求，等待结果
                PaceDeviceProtocol.acquireWithTimeout(request.owner, request.lock, 20000L);
                // When the error handler ran, its stored error is returned as the cause.
                if (error != null) {
                    return error;
                }
                // If neither handler stored anything, result is still null, so this throws and the
                // catch returns the exception as the failure.
                final ArrayValue pageValue = result.asArrayValue();

                //parse Page Value
                int marker = pageValue.get(0).asIntegerValue().asInt();

                // A reply whose leading number differs from the requested page fails the whole
                // read.
                if (marker != pageNo) {
                    return new RuntimeException("read page index error");
                }

                List<Value> pageList = new ArrayList<Value>();

                // Items after the page number form this page's entry; it is inserted at index
                // marker, so with page 0 at index 0, page n lands at index n.
                for (int index = 1; index < pageValue.size(); ++index) {
                    pageList.add(pageValue.get(index));
                }

                //插入已有pageList
                request.pages.add(marker, ValueFactory.newArray(pageList));
            }

            // A null return tells onPostExecute that every page arrived.
            return null;

        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void onPostExecute(Throwable exception) {
        super.onPostExecute(exception);

        // Runs on the main thread and settles the promise once, with either the failure or the
        // full page list.
        if (exception != null) {
            request.promise.reject(exception);
        } else {
            //返回读取完毕的数据
            final Value result = ValueFactory.newArray(request.pages);
            request.promise.resolve(result);
        }
    }

    @Override
    public void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);

        // values[0] is the page number given to publishProgress; this method also sends the
        // request the background loop is waiting for.
        final int pageNo = values[0];

        //传递进度时，包含当前页数pageNo之前的已有数据包页
        if (request.progressListener != null) {
            // The total counts page 0 too; with pageCount 2, fetching page 2 reports 3 of 3.
            request.progressListener.onProgress(pageCount + 1, pageNo + 1);
        }

        //启动异步翻页请求
        request.owner.sendCommandAsync(request.key, pageNo, null)
                .subscribe(new PageFetchResultHandler(this))
                .onError(new PageFetchErrorHandler(this));
    }

}
