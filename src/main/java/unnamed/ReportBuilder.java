/*
 * Assembles crash report model objects from app, session and device data. createReport builds a
 * report whose session holds application, OS and device details. createEvent builds one event for
 * a throwable. Its application part carries the thread list, the exception chain with its causes,
 * a fixed signal and a single binary image. Its device part carries battery, proximity, RAM and
 * disk readings taken at the time of the call. Stack frames of threads and exceptions all pass
 * through createFrameList with the importance given by the caller.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportBuilder {
    /**
     * Stored as the session generator in buildReport. It carries the same SDK version that
     * createBaseReportBuilder sets.
     */
    public static final String userAgent = String.format(Locale.US, "Crashlytics Android SDK/%s", "17.0.1");

    /**
     * Maps lowercased ABI names to architecture codes. The static block below fills it once.
     */
    public static final Map<String, Integer> cpuArchitectures = new HashMap();

    public final Context context;
    public final SessionData sessionData;
    public final AppInfo appInfo;
    /**
     * Passed to each ThrowableData and used to trim the stack traces of threads other than the
     * crashing one.
     */
    public final StackTraceFilter stackTraceCleaner;

    static {
        cpuArchitectures.put("armeabi", Integer.valueOf(5));
        cpuArchitectures.put("armeabi-v7a", Integer.valueOf(6));
        cpuArchitectures.put("arm64-v8a", Integer.valueOf(9));
        cpuArchitectures.put("x86", Integer.valueOf(0));
        cpuArchitectures.put("x86_64", Integer.valueOf(1));
    }

    public ReportBuilder(Context context, SessionData sessionData, AppInfo appInfo, StackTraceFilter stackTraceCleaner) {
        this.context = context;
        this.sessionData = sessionData;
        this.appInfo = appInfo;
        this.stackTraceCleaner = stackTraceCleaner;
    }

    public static int getCpuArchitecture() {
        String abi = Build.CPU_ABI;
        // 7 stands for an unknown architecture
        if (TextUtils.isEmpty(abi)) {
            return 7;
        }
        // The key is lowercased with Locale.US, so the match does not depend on the device locale.
        // For example, "ARM64-V8A" maps to 9, and an unlisted ABI falls back to 7.
        Integer num = (Integer) cpuArchitectures.get(abi.toLowerCase(Locale.US));
        if (num == null) {
            return 7;
        }
        return num.intValue();
    }

    public final CrashReport.Builder createBaseReportBuilder() {
        CrashReport.Builder builder = CrashReport.builder();
        builder.setSdkVersion("17.0.1");
        builder.setAppId(this.appInfo.appId);
        builder.setInstallationId(this.sessionData.getInstallationId());
        builder.setBuildVersion(this.appInfo.versionCode);
        builder.setDisplayVersion(this.appInfo.versionName);
        builder.setPlatform(4);
        return builder;
    }

    public CrashReport.Session.Event createEvent(Throwable throwable, Thread thread, String type, long timestamp, int importance, int maxChainedExceptions, boolean includeAllThreads) {
        // The orientation is read once and shared by the application and device parts of the
        // event.
        int orientation = this.context.getResources().getConfiguration().orientation;
        // A single ThrowableData supplies both the crashing thread's frames and the exception
        // chain.
        ThrowableData throwableData = new ThrowableData(throwable, this.stackTraceCleaner);
        CrashReport.Session.Event.Builder builder = CrashReport.Session.Event.builder();
        builder.setType(type);
        builder.setTimestamp(timestamp);
        builder.setApplication(createAppProcessDetails(orientation, throwableData, thread, importance, maxChainedExceptions, includeAllThreads));
        builder.setDevice(createDeviceDetails(orientation));
        return builder.build();
    }

    public CrashReport createReport(String identifier, long startedAt) {
        CrashReport.Builder builder = createBaseReportBuilder();
        // The session from buildReport, with the given identifier and start time, is added on top
        // of the base fields.
        builder.setSession(buildReport(identifier, startedAt));
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution.BinaryImage createBinaryImage() {
        CrashReport.Session.Event.Application.Execution.BinaryImage.Builder builder = CrashReport.Session.Event.Application.Execution.BinaryImage.builder();
        // The one image has base address and size 0 and names the app only by package name and
        // build id.
        builder.setBaseAddress(0L);
        builder.setSize(0L);
        builder.setName(this.appInfo.packageName);
        builder.setUuid(this.appInfo.buildId);
        return builder.build();
    }

    public final ReportList<CrashReport.Session.Event.Application.Execution.BinaryImage> createBinaryImageList() {
        return ReportList.of(new CrashReport.Session.Event.Application.Execution.BinaryImage[]{createBinaryImage()});
    }

    public final CrashReport.Session.Event.Application createAppProcessDetails(int orientation, ThrowableData throwableData, Thread thread, int importance, int maxChainedExceptions, boolean includeAllThreads) {
        ActivityManager.RunningAppProcessInfo processInfo = DeviceUtils.getRunningAppProcessInfo(this.appInfo.packageName, this.context);
        // 100 is the foreground importance; anything else counts as background
        Boolean background = processInfo != null ? Boolean.valueOf(processInfo.importance != 100) : null;
        CrashReport.Session.Event.Application.Builder builder = CrashReport.Session.Event.Application.builder();
        builder.setBackground(background);
        builder.setUiOrientation(orientation);
        builder.setExecution(createExceptionEntry(throwableData, thread, importance, maxChainedExceptions, includeAllThreads));
        return builder.build();
    }

    public final CrashReport.Session.Event.Device createDeviceDetails(int orientation) {
        BatteryStatus battery = BatteryStatus.from(this.context);
        Float level = battery.getLevel();
        // A missing battery level stays null rather than becoming 0.
        Double batteryLevel = level != null ? Double.valueOf(level.doubleValue()) : null;
        int velocity = battery.getVelocity();
        boolean proximityOn = DeviceUtils.isProximityOn(this.context);
        // RAM used is total RAM minus the free RAM that DeviceUtils reports for this context.
        long ramUsed = DeviceUtils.getTotalRam() - DeviceUtils.getFreeRam(this.context);
        // Disk use is measured on the data directory, the same path createDeviceInfo uses for
        // total space.
        long diskUsed = DeviceUtils.getUsedDiskSpace(Environment.getDataDirectory().getPath());
        CrashReport.Session.Event.Device.Builder builder = CrashReport.Session.Event.Device.builder();
        builder.setBatteryLevel(batteryLevel);
        builder.setBatteryVelocity(velocity);
        builder.setProximityOn(proximityOn);
        builder.setOrientation(orientation);
        builder.setRamUsed(ramUsed);
        builder.setDiskUsed(diskUsed);
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution.ExceptionData createExceptionChain(ThrowableData throwableData, int importance, int maxChainedExceptions) {
        // The chain starts at depth 0, so maxChainedExceptions counts the causes that may be
        // nested below the top exception.
        return buildExceptionChain(throwableData, importance, maxChainedExceptions, 0);
    }

    /**
     * Builds one exception entry and recurses into its cause with depth + 1. Once depth reaches
     * maxChainedExceptions, the remaining causes are counted into overflowCount instead of being
     * nested. For a chain A, B, C, D with a limit of 2, A and B nest their causes, and C is the
     * last entry, with an overflow of 1.
     */
    public final CrashReport.Session.Event.Application.Execution.ExceptionData buildExceptionChain(ThrowableData throwableData, int importance, int maxChainedExceptions, int depth) {
        int overflowCount;
        String type = throwableData.className;
        String reason = throwableData.message;
        StackTraceElement[] frames = throwableData.stackTrace;
        if (frames == null) {
            // A null stack trace becomes an empty frame list rather than failing.
            frames = new StackTraceElement[0];
        }
        ThrowableData cause = throwableData.cause;
        // Past the depth limit, the remaining causes are only counted
        if (depth >= maxChainedExceptions) {
            overflowCount = 0;
            for (ThrowableData current = cause; current != null; current = current.cause) {
                overflowCount++;
            }
        } else {
            overflowCount = 0;
        }
        CrashReport.Session.Event.Application.Execution.ExceptionData.Builder builder = CrashReport.Session.Event.Application.Execution.ExceptionData.builder();
        builder.setType(type);
        builder.setReason(reason);
        builder.setFrames(ReportList.from(createFrameList(frames, importance)));
        builder.setOverflowCount(overflowCount);
        // Recursion stops when there is no cause or when the remaining causes were counted as
        // overflow.
        if (cause != null && overflowCount == 0) {
            builder.setCausedBy(buildExceptionChain(cause, importance, maxChainedExceptions, depth + 1));
        }
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution createExceptionEntry(ThrowableData throwableData, Thread thread, int importance, int maxChainedExceptions, boolean includeAllThreads) {
        CrashReport.Session.Event.Application.Execution.Builder builder = CrashReport.Session.Event.Application.Execution.builder();
        // The thread list and the exception chain use the same importance value.
        builder.setThreads(createThreadList(throwableData, thread, importance, includeAllThreads));
        builder.setException(createExceptionChain(throwableData, importance, maxChainedExceptions));
        builder.setSignal(createSignal());
        builder.setBinaries(createBinaryImageList());
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution.ThreadData.Frame createFrame(StackTraceElement stackTraceElement, CrashReport.Session.Event.Application.Execution.ThreadData.Frame.Builder frameBuilder) {
        // A native frame carries its line number, clamped at 0, as pc and gets offset 0. Other
        // frames get pc 0 and their line number as offset, and a line of 0 or less becomes 0. A
        // native frame with line -2 therefore gets pc 0 and offset 0.
        long pc = stackTraceElement.isNativeMethod() ? (long) Math.max(stackTraceElement.getLineNumber(), 0) : 0;
        // The symbol joins the class and method names with a dot, for example run in class Foo
        // becomes Foo.run.
        String symbol = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
        String fileName = stackTraceElement.getFileName();
        long lineNumber = (stackTraceElement.isNativeMethod() || stackTraceElement.getLineNumber() <= 0) ? 0 : (long) stackTraceElement.getLineNumber();
        frameBuilder.setPc(pc);
        frameBuilder.setSymbol(symbol);
        frameBuilder.setFile(fileName);
        frameBuilder.setOffset(lineNumber);
        return frameBuilder.build();
    }

    public final ReportList<CrashReport.Session.Event.Application.Execution.ThreadData.Frame> createFrameList(StackTraceElement[] stackTraceElements, int importance) {
        ArrayList frames = new ArrayList();
        for (StackTraceElement element : stackTraceElements) {
            // A new frame builder for each element, each stamped with the same importance.
            CrashReport.Session.Event.Application.Execution.ThreadData.Frame.Builder frameBuilder = CrashReport.Session.Event.Application.Execution.ThreadData.Frame.builder();
            frameBuilder.setImportance(importance);
            frames.add(createFrame(element, frameBuilder));
        }
        return ReportList.from(frames);
    }

    public final CrashReport.Session.Application createAppInfo() {
        CrashReport.Session.Application.Builder builder = CrashReport.Session.Application.builder();
        builder.setIdentifier(this.sessionData.getAppIdentifier());
        builder.setVersion(this.appInfo.versionCode);
        builder.setDisplayVersion(this.appInfo.versionName);
        builder.setInstallationId(this.sessionData.getInstallationId());
        return builder.build();
    }

    public final CrashReport.Session buildReport(String identifier, long startedAt) {
        CrashReport.Session.Builder builder = CrashReport.Session.builder();
        builder.setStartedAt(startedAt);
        builder.setIdentifier(identifier);
        builder.setGenerator(userAgent);
        builder.setApplication(createAppInfo());
        builder.setOs(createOsInfo());
        builder.setDevice(createDeviceInfo());
        builder.setGeneratorType(3);
        return builder.build();
    }

    public final CrashReport.Session.Device createDeviceInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        int cpuArchitecture = getCpuArchitecture();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long totalRam = DeviceUtils.getTotalRam();
        // Block count times block size gives the total bytes of the data partition. Both values
        // are widened to long first, because 1,000,000 blocks of 4096 bytes (4,096,000,000) would
        // overflow int.
        long blockCount = ((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize());
        boolean emulator = DeviceUtils.isEmulator(this.context);
        int state = DeviceUtils.getDeviceState(this.context);
        String manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;
        CrashReport.Session.Device.Builder builder = CrashReport.Session.Device.builder();
        builder.setArch(cpuArchitecture);
        builder.setModel(Build.MODEL);
        builder.setCores(availableProcessors);
        builder.setRam(totalRam);
        builder.setDiskSpace(blockCount);
        builder.setEmulator(emulator);
        builder.setState(state);
        builder.setManufacturer(manufacturer);
        builder.setProduct(product);
        return builder.build();
    }

    public final CrashReport.Session.OperatingSystem createOsInfo() {
        CrashReport.Session.OperatingSystem.Builder builder = CrashReport.Session.OperatingSystem.builder();
        builder.setPlatform(3);
        builder.setVersion(Build.VERSION.RELEASE);
        builder.setBuildVersion(Build.VERSION.CODENAME);
        builder.setRooted(DeviceUtils.isRooted(this.context));
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution.Signal createSignal() {
        CrashReport.Session.Event.Application.Execution.Signal.Builder builder = CrashReport.Session.Event.Application.Execution.Signal.builder();
        // Every event gets the same signal: name and code "0" and address 0.
        builder.setName("0");
        builder.setCode("0");
        builder.setAddress(0L);
        return builder.build();
    }

    public final CrashReport.Session.Event.Application.Execution.ThreadData createThreadEntry(Thread thread, StackTraceElement[] stackTraceElements) {
        // Threads other than the crashing one get importance 0.
        return buildThreadEntry(thread, stackTraceElements, 0);
    }

    public final CrashReport.Session.Event.Application.Execution.ThreadData buildThreadEntry(Thread thread, StackTraceElement[] stackTraceElements, int importance) {
        CrashReport.Session.Event.Application.Execution.ThreadData.Builder builder = CrashReport.Session.Event.Application.Execution.ThreadData.builder();
        builder.setName(thread.getName());
        builder.setImportance(importance);
        builder.setFrames(ReportList.from(createFrameList(stackTraceElements, importance)));
        return builder.build();
    }

    public final ReportList<CrashReport.Session.Event.Application.Execution.ThreadData> createThreadList(ThrowableData throwableData, Thread thread, int importance, boolean includeAllThreads) {
        ArrayList threads = new ArrayList();
        // The crashing thread comes first, with frames from the throwable rather than from the
        // thread's current stack.
        threads.add(buildThreadEntry(thread, throwableData.stackTrace, importance));
        if (includeAllThreads) {
            // Thread.getAllStackTraces covers the live threads. The crashing thread is skipped
            // here because it was already added first.
            for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                Thread otherThread = (Thread) entry.getKey();
                if (!otherThread.equals(thread)) {
                    // Only these other threads' traces go through stackTraceCleaner.trim here.
                    threads.add(createThreadEntry(otherThread, this.stackTraceCleaner.trim((StackTraceElement[]) entry.getValue())));
                }
            }
        }
        return ReportList.from(threads);
    }
}
