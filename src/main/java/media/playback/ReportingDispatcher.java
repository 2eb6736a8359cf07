/*
 * One class serves several unrelated roles, chosen by which constructor built it. The four untyped
 * fields hold different objects for each role. The roles are: forwarding media source events
 * through rewritten event dispatchers (kind 0), weighted candidate picking with expiring
 * exclusions (int constructor), a process-wide crash header filler (kind 6, built by
 * initBatteryMonitor), and rename and translate callbacks (five-argument constructor). Each method
 * casts the fields to the types its own role stored, so calling a method on an instance built for
 * another role throws ClassCastException.
 */
package media.playback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bytedance.sdk.component.utils.pl;
import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.PianoRenameDialog;

import app.common.CommonUtils;
import app.piano.listeners.TextInputCallback;
import battery.BatteryState;
import com.google.common.collect.Iterables;
import com.google.android.exoplayer2.util.Util;
import crash.CrashSdk;
import crash.CrashType;
import crashinfo.CrashAssembler;
import crashinfo.DeviceInfoCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import endpoint.Candidate;
import app.ui.activity.PianoActivity;
import app.ui.activity.PianoTrainActivity;
import flc.ast.R;
import flc.ast.dialog.RecordDialog;
import proc.ProcessUtils;
import callback.RecordListener;
import report.ReportEvent;
import report.ReportHeader;
import sorting.SortComparator;
import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import translate.TranslateCallback;
import upload.ReportUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

public final class ReportingDispatcher implements MediaSourceEventListener, TranslateCallback, RecordListener, TextInputCallback {
    /**
     * Process-wide crash-header instance, assigned by initBatteryMonitor only while it is still
     * null.
     */
    public static volatile ReportingDispatcher instance;
    /**
     * Holds a Random for candidate picking, a PlayerHolder for event forwarding, a BatteryState
     * for crash headers, or the activity or translate helper for callbacks.
     */
    public Object context;
    /**
     * Read by onFileRenamed (2 versus any other value) and by the int constructor, which skips
     * creating the maps when it is 6. The other constructors fix it at 0 or 4.
     */
    public final int kind;
    /**
     * Holds the priority exclusion map, the current EventDispatcher, the per-crash-type assembler
     * cache, the dialog, or the text that was translated, depending on role.
     */
    public Object cache;
    public Object extra;
    public Object owner;

    /**
     * Drops every entry whose Long value is at or before currentTime. Keys are collected first and
     * removed in a second pass, because removing from the HashMap while iterating its entry set
     * would throw ConcurrentModificationException. Example: at time 100, the map {a=100, b=150}
     * keeps only b.
     */
    public static void removeExpiredEntries(long currentTime, HashMap map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= currentTime) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            map.remove(arrayList.get(i));
        }
    }

    /**
     * Stores the four role objects as given, with no checks; the rename and translate callbacks
     * cast them later.
     */
    public ReportingDispatcher(Object context, Object owner, Object cache, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
        this.cache = cache;
        this.extra = extra;
    }

    /**
     * Candidate-picking setup: context gets a Random, owner excludes by location, cache excludes
     * by priority, and extra memoises picks per priority group. Kind 6 skips all four so that
     * initBatteryMonitor can fill the slots itself.
     */
    public ReportingDispatcher(int kind) {
        this.kind = kind;
        if (kind != 6) {
            this.context = new Random();
            this.extra = new HashMap();
            this.owner = new HashMap();
            this.cache = new HashMap();
        }
    }

    /**
     * Event-forwarding setup: keeps the holder so dispatchers can be rebuilt from it, starts with
     * the holder's two dispatchers, and keeps the session state used to map periods.
     */
    public ReportingDispatcher(PlayerHolder playerHolder, SessionState sessionState) {
        this.kind = 0;
        this.context = playerHolder;
        this.cache = playerHolder.eventDispatcher;
        this.extra = playerHolder.drmEventDispatcher;
        this.owner = sessionState;
    }

    /**
     * Keeps the group array and the given flags, and allocates two boolean arrays, initially all
     * false, with one slot per track group.
     */
    public ReportingDispatcher(TrackGroupArray sampleQueueSet, boolean[] flags) {
        this.kind = 4;
        this.owner = sampleQueueSet;
        this.cache = flags;
        int i = sampleQueueSet.length;
        this.extra = new boolean[i];
        this.context = new boolean[i];
    }

    /**
     * Builds the shared instance on the first call only; later calls leave it untouched, even when
     * given another Context.
     */
    public static void initBatteryMonitor(Context context) {
        if (instance == null) {
            ReportingDispatcher reportingDispatcher = new ReportingDispatcher(6);
            reportingDispatcher.cache = new HashMap();
            reportingDispatcher.owner = context;
            reportingDispatcher.extra = new DeviceInfoCollector(context);
            BatteryState batteryState = new BatteryState();
            // A failed receiver registration is swallowed, and the instance is still published
            // with the BatteryState as constructed.
            try {
                context.registerReceiver(new BatteryLevelReceiver(batteryState), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            } catch (Throwable unused) {
            }
            reportingDispatcher.context = batteryState;
            // Assigned only after every slot is filled, so threads reading the volatile field
            // never see a partly built instance.
            instance = reportingDispatcher;
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling deletes the file at the free-train recorder's recordPath.
        FileUtils.delete(((PianoFreeTrainActivity) this.context).mRecorder.recordPath);
    }

    @Override
    public final void onResult(boolean success, String message, Object result) {
        TranslateRet translateRet = (TranslateRet) result;
        TranslateCallback callback = (TranslateCallback) this.owner;
        String text = (String) this.cache;
        // Success, and also failure with no result object, is passed straight to the caller and
        // counted as a call with true and the text length.
        if (success || translateRet == null) {
            callback.onResult(success, message, translateRet);
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, true, text.length(), null);
            return;
        }
        String errCode = translateRet.getErrCode();
        boolean refreshKey = false;
        // These two error codes replace the message and request the key info again with the
        // refresh flag set; any other code keeps the caller's message.
        if ("54004".equals(errCode)) {
            message = "Arrearage: please try again later";
            refreshKey = true;
        } else if ("58002".equals(errCode)) {
            message = "The service closed, please try again later";
            refreshKey = true;
        }
        if (refreshKey) {
            ((BdTranslateApiHelper) this.context).getKeyInfo((LifecycleOwner) this.extra, KeyType.BD_TRANSLATE, true, null);
        }
        // The failure is counted with false, and the caller receives null instead of the result.
        ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, false, text.length(), null);
        callback.onResult(success, message, null);
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // shouldForward also swaps cache for a dispatcher matching this window and period, so the
        // cast must come after that call.
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).downstreamFormatChanged(mediaLoadData);
        }
    }

    @Override
    public final void onFileRenamed(String name) {
        String extension;
        // Kind 2 works on a PianoActivity recorder and any other kind on a PianoTrainActivity
        // recorder; apart from that, both branches take the same steps.
        switch (this.kind) {
            case 2:
                RecordDialog recordDialog = (RecordDialog) this.cache;
                // Renaming to the current name only closes the dialog.
                if (((String) this.owner).equals(name)) {
                    recordDialog.dismiss();
                    return;
                }
                extension = (String) this.extra;
                PianoActivity pianoActivity = (PianoActivity) this.context;
                // The full target path is compared with every file in the record directory; on a
                // match, the name-exists toast is shown and the dialog stays open.
                String targetPath = PianoActivity.getRecorder(pianoActivity).getRecordDir() + File.separator + name + "." + extension;
                Iterator it = FileUtils.listFilesInDir(PianoActivity.getRecorder(pianoActivity).getRecordDir()).iterator();
                while (it.hasNext()) {
                    if (((File) it.next()).getAbsolutePath().equals(targetPath)) {
                        ToastUtils.showShort(R.string.file_name_exists);
                        return;
                    }
                }
                // rename receives only the new file name plus extension, so the file stays in its
                // directory.
                FileUtils.rename(FileUtils.getFileByPath(PianoActivity.getRecorder(pianoActivity).recordPath), CommonUtils.concatThree(name, ".", extension));
                recordDialog.dismiss();
                ToastUtils.showShort(R.string.rename_success);
                return;
            default:
                RecordDialog recordDialog2 = (RecordDialog) this.cache;
                if (((String) this.owner).equals(name)) {
                    recordDialog2.dismiss();
                    return;
                }
                extension = (String) this.extra;
                PianoTrainActivity pianoTrainActivity = (PianoTrainActivity) this.context;
                String targetPath2 = PianoTrainActivity.getRecorder(pianoTrainActivity).getRecordDir() + File.separator + name + "." + extension;
                Iterator it2 = FileUtils.listFilesInDir(PianoTrainActivity.getRecorder(pianoTrainActivity).getRecordDir()).iterator();
                while (it2.hasNext()) {
                    if (((File) it2.next()).getAbsolutePath().equals(targetPath2)) {
                        ToastUtils.showShort(R.string.file_name_exists);
                        return;
                    }
                }
                FileUtils.rename(FileUtils.getFileByPath(PianoTrainActivity.getRecorder(pianoTrainActivity).recordPath), CommonUtils.concatThree(name, ".", extension));
                recordDialog2.dismiss();
                ToastUtils.showShort(R.string.rename_success);
                return;
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).loadCanceled(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).loadCompleted(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).loadError(loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).loadStarted(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (shouldForward(i, mediaPeriodId)) {
            ((EventDispatcher) this.cache).upstreamDiscarded(mediaLoadData);
        }
    }

    @Override
    public final void onConfirm(String name) {
        // Same rename steps as onFileRenamed, applied to the free-train recorder, but no success
        // toast is shown.
        PianoFreeTrainActivity pianoFreeTrainActivity = (PianoFreeTrainActivity) this.context;
        PianoRenameDialog pianoRenameDialog = (PianoRenameDialog) this.cache;
        if (((String) this.owner).equals(name)) {
            pianoRenameDialog.dismiss();
            return;
        }
        String extension = (String) this.extra;
        String targetPath = pianoFreeTrainActivity.mRecorder.getRecordDir() + File.separator + name + "." + extension;
        Iterator it = FileUtils.listFilesInDir(pianoFreeTrainActivity.mRecorder.getRecordDir()).iterator();
        while (it.hasNext()) {
            if (((File) it.next()).getAbsolutePath().equals(targetPath)) {
                ToastUtils.showShort(R.string.file_name_exists);
                return;
            }
        }
        FileUtils.rename(FileUtils.getFileByPath(pianoFreeTrainActivity.mRecorder.recordPath), CommonUtils.concatThree(name, ".", extension));
        pianoRenameDialog.dismiss();
    }

    /**
     * Purges expired exclusions from both maps, using elapsedRealtime as the current time. It then
     * keeps, in input order, each candidate whose location and priority are both free of
     * exclusion. An empty list yields an empty list.
     */
    public final ArrayList filterCandidates(List list) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = (HashMap) this.owner;
        removeExpiredEntries(elapsedRealtime, hashMap);
        HashMap hashMap2 = (HashMap) this.cache;
        removeExpiredEntries(elapsedRealtime, hashMap2);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Candidate candidate = (Candidate) list.get(i);
            if (!hashMap.containsKey(candidate.location) && !hashMap2.containsKey(candidate.priority)) {
                arrayList.add(candidate);
            }
        }
        return arrayList;
    }

    /**
     * Maps a child event into the session's coordinates. A non-null period id must match one of
     * the session's periods by windowSequenceNumber, or the event is dropped. On a match, its
     * periodUid is wrapped in a Pair with the session uid. A null period id stays null and is
     * always forwarded.
     */
    public final boolean shouldForward(int i, MediaPeriodId mediaPeriodId) {
        MediaPeriodId mediaPeriodId2;
        SessionState sessionState = (SessionState) this.owner;
        if (mediaPeriodId != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= sessionState.mediaPeriodIds.size()) {
                    mediaPeriodId2 = null;
                    break;
                }
                if (((MediaPeriodId) sessionState.mediaPeriodIds.get(i2)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    mediaPeriodId2 = mediaPeriodId.copyWithPeriodUid(Pair.create(sessionState.uid, mediaPeriodId.periodUid));
                    break;
                }
                i2++;
            }
            if (mediaPeriodId2 == null) {
                return false;
            }
            mediaPeriodId = mediaPeriodId2;
        }
        // Example: child window 2 with firstWindowIndex 5 is reported as window 7.
        int i3 = i + sessionState.firstWindowIndex;
        EventDispatcher eventDispatcher = (EventDispatcher) this.cache;
        // Dispatchers are rebuilt from the holder's base ones, with time offset 0, only when the
        // index or period differs, so repeated events for the same period reuse the cached
        // dispatchers.
        if (eventDispatcher.windowIndex != i3 || !Util.areEqual(eventDispatcher.mediaPeriodId, mediaPeriodId)) {
            PlayerHolder playerHolder = (PlayerHolder) this.context;
            EventDispatcher eventDispatcher2 = playerHolder.eventDispatcher;
            this.cache = eventDispatcher2.withParameters(i3, mediaPeriodId, 0L);
        }
        DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) this.extra;
        if (drmDispatcher.windowIndex != i3 || !Util.areEqual(drmDispatcher.mediaPeriodId, mediaPeriodId)) {
            PlayerHolder playerHolder2 = (PlayerHolder) this.context;
            DrmSessionEventListener.EventDispatcher drmDispatcher2 = playerHolder2.drmEventDispatcher;
            this.extra = drmDispatcher2.withParameters(i3, mediaPeriodId);
        }
        return true;
    }

    /**
     * Returns null when no candidate survives filtering and the sole survivor when only one does.
     * Otherwise it sorts with SortComparator and takes the leading run of candidates sharing the
     * first one's priority; a run of one is returned directly.
     */
    public final Candidate pickWeightedCandidate(List list) {
        ArrayList filterCandidates = filterCandidates(list);
        if (filterCandidates.size() < 2) {
            return (Candidate) Iterables.getFirst(filterCandidates, null);
        }
        Collections.sort(filterCandidates, new SortComparator());
        int i = ((Candidate) filterCandidates.get(0)).priority;
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        while (i2 < filterCandidates.size()) {
            Candidate candidate = (Candidate) filterCandidates.get(i2);
            if (i != candidate.priority) {
                break;
            }
            // The run's (location, weight) pairs form the memo key, so a later call with the same
            // group gets the earlier pick back.
            arrayList.add(new Pair(candidate.location, candidate.weight));
            i2++;
        }
        if (arrayList.size() == 1) {
            return (Candidate) filterCandidates.get(0);
        }
        HashMap hashMap = (HashMap) this.extra;
        Candidate candidate2 = (Candidate) hashMap.get(arrayList);
        if (candidate2 != null) {
            return candidate2;
        }
        // The run is a prefix of the sorted list, because the loop above stopped at the first
        // different priority.
        List subList = filterCandidates.subList(0, arrayList.size());
        int i3 = 0;
        for (int i4 = 0; i4 < subList.size(); i4++) {
            i3 += ((Candidate) subList.get(i4)).weight;
        }
        int i5 = 0;
        // Weighted draw. With weights 3 and 1, nextInt(4) yields 0 to 3: values 0 to 2 fall under
        // the first candidate's cumulative 3, and 3 falls under the second's cumulative 4. nextInt
        // throws IllegalArgumentException if the weights sum to zero or less.
        int nextInt = ((Random) this.context).nextInt(i3);
        int i6 = 0;
        while (true) {
            if (i6 >= subList.size()) {
                // Reached only if no cumulative sum exceeds the draw; the last candidate of the
                // run is then returned.
                candidate2 = (Candidate) Iterables.getLast(subList);
                break;
            }
            candidate2 = (Candidate) subList.get(i6);
            i5 += candidate2.weight;
            if (nextInt < i5) {
                break;
            }
            i6++;
        }
        hashMap.put(arrayList, candidate2);
        return candidate2;
    }

    /**
     * Looks up, or builds on first use, one assembler per crash type and caches it in cache. Types
     * other than JAVA, ANR and CUSTOM_JAVA get no assembler, and their event is returned
     * unchanged.
     */
    public final ReportEvent fillCrashHeaders(CrashType crashType, ReportEvent event) {
        CrashAssembler assembler = (CrashAssembler) ((HashMap) this.cache).get(crashType);
        if (assembler == null) {
            BatteryState batteryState = (BatteryState) this.context;
            DeviceInfoCollector collector = (DeviceInfoCollector) this.extra;
            Context context = (Context) this.owner;
            // Assembler kinds 0, 1 and 2 go with JAVA, ANR and CUSTOM_JAVA; the kind decides which
            // fields the switch below writes.
            switch (crashType) {
                case JAVA:
                    assembler = new CrashAssembler(crashType, context, collector, batteryState, 0);
                    break;
                case ANR:
                    assembler = new CrashAssembler(crashType, context, collector, batteryState, 1);
                    break;
                case CUSTOM_JAVA:
                    assembler = new CrashAssembler(crashType, context, collector, batteryState, 2);
                    break;
                default:
                    break;
            }
            if (assembler != null) {
                ((HashMap) this.cache).put(crashType, assembler);
            }
        }
        if (assembler == null) {
            return event;
        }
        switch (assembler.kind) {
            case 0:
                assembler.fillBase(event);
                // Kind 0 adds app-level fields and version entries copied from the common params.
                // Version codes are stored as an int when they parse and as the raw value
                // otherwise.
                event.put("app_count", 1);
                event.put("magic_tag", "ss_app_log");
                Map params = CrashSdk.paramsProvider.getCommonParams();
                if (params.containsKey("app_version")) {
                    event.put("crash_version", params.get("app_version"));
                }
                if (params.containsKey("version_name")) {
                    event.put("app_version", params.get("version_name"));
                }
                if (params.containsKey("version_code")) {
                    try {
                        event.put("crash_version_code", Integer.parseInt(params.get("version_code").toString()));
                    } catch (Exception unused) {
                        event.put("crash_version_code", params.get("version_code"));
                    }
                }
                if (params.containsKey("update_version_code")) {
                    try {
                        event.put("crash_update_version_code", Integer.parseInt(params.get("update_version_code").toString()));
                    } catch (Exception unused2) {
                        event.put("crash_update_version_code", params.get("update_version_code"));
                    }
                }
                // Each kind builds a header from the common params, the device id and the
                // collected device info, then stores its JSON under "header". A JSONException on
                // device_id is caught, and the header is still attached.
                ReportHeader header = ReportHeader.create(assembler.context);
                header.addParams(CrashSdk.paramsProvider.getCommonParams());
                String deviceId = CrashSdk.getConfig().getDeviceId();
                JSONObject json = header.json;
                try {
                    json.put("device_id", deviceId);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                header.addInfo(assembler.collector.collect());
                event.put("header", header.json);
                // Kinds 0 and 1 append extras for their crash type; kind 1 also adds the process
                // name, and the default kind adds neither.
                ReportUtils.appendExtras(event, header, assembler.crashType);
                return event;
            case 1:
                assembler.fillBase(event);
                ReportHeader header2 = ReportHeader.create(assembler.context);
                header2.addParams(CrashSdk.paramsProvider.getCommonParams());
                String deviceId2 = CrashSdk.getConfig().getDeviceId();
                JSONObject json2 = header2.json;
                try {
                    json2.put("device_id", deviceId2);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                header2.addInfo(assembler.collector.collect());
                event.put("header", header2.json);
                event.put("process_name", ProcessUtils.getProcessName());
                ReportUtils.appendExtras(event, header2, assembler.crashType);
                return event;
            default:
                assembler.fillBase(event);
                ReportHeader header3 = ReportHeader.create(assembler.context);
                header3.addParams(CrashSdk.paramsProvider.getCommonParams());
                String deviceId3 = CrashSdk.getConfig().getDeviceId();
                JSONObject json3 = header3.json;
                try {
                    json3.put("device_id", deviceId3);
                } catch (JSONException e) {
                    pl.xj(e);
                }
                header3.addInfo(assembler.collector.collect());
                event.put("header", header3.json);
                return event;
        }
    }
}
