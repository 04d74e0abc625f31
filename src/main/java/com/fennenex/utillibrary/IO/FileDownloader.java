/*
 * Downloads one URL to a file path on a newly started thread. It can also copy each chunk into the
 * first PipedOutputStream given, so another thread can read the bytes as they arrive. The listener
 * receives onFileCreated once the file is opened, onBufferingUpdate after each chunk when the
 * length is known, and onError for any non-200 response. Exceptions are only logged. Setting
 * isCancelled from another thread ends the loop at the next chunk. All listener callbacks run on
 * the download thread.
 */
package com.fennenex.utillibrary.IO;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Baixa arquivos para o disco
 */
public class FileDownloader {

    /**
     * Interface utilizada para notificar possiveis clientes do objeto de atualizacoes relativas
     * ao download.
     */
    public interface OnStatusChangeListener{
        public void onBufferingUpdate(double percentage);
        public void onFileCreated(int length);
        public void onError(HttpRequestManager.ErrorCode httpCode);
    }

    public String fileUrl;
    public String filePath;
    /**
     * Size in bytes of each read buffer; it must be above zero, since reading into an empty buffer
     * returns 0 and the loop never reaches -1.
     */
    public int chunk_size = 4096;

    /**
     * Declared volatile so a value set by another thread is seen by the download loop. The flag is
     * checked after each read, so the chunk just read is dropped and never written.
     */
    public volatile boolean isCancelled = false;

    /**
     * Construtor da classe
     * @param fileUrl - URL do arquivo a ser baixado
     * @param filePath - caminho do arquivo a ser baixado
     */
    public FileDownloader(String fileUrl, String filePath) {
        this.fileUrl = fileUrl;
        this.filePath = filePath;
    }

    /**
     * Construtor da classe
     * @param fileUrl - URL do arquivo a ser baixado
     * @param filePath - caminho do arquivo a ser baixado
     * @param chunk_size - o tamanho do chunk que sera baixado da rede
     */
    public FileDownloader(String fileUrl, String filePath, int chunk_size) {
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.chunk_size = chunk_size;
    }

    /**
     * Returns at once while the work runs on a new thread. Only pipedOutputStreams[0] is used, and
     * the worker closes it at the end, which signals end of stream to the connected reader.
     */
    public void download(final OnStatusChangeListener listener, final PipedOutputStream... pipedOutputStreams) {
        Thread download = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream input = null;
                OutputStream fileOutReader = null;
                PipedOutputStream pipedOutputStream = null;
                if (pipedOutputStreams != null && pipedOutputStreams.length > 0)
                    pipedOutputStream = pipedOutputStreams[0];
                try {
                    URL downloadUrl = new URL(fileUrl);

                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());

                    conn.connect();

                    // Only status 200 counts as success; any other status, including other 2xx
                    // codes, goes to the error branch.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // This is -1 when the server sends no length. In that case onFileCreated
                        // receives -1 and no progress updates are sent.
                        int fileLength = conn.getContentLength();

                        // faz download em chunks de tamanho variado, notifica onBuffering com base do conteudo baixado
                        input = conn.getInputStream();

                        // FileOutputStream creates or truncates the file at filePath before any
                        // bytes are read.
                        fileOutReader = new FileOutputStream(filePath);
                        if (listener != null)
                            listener.onFileCreated(fileLength);
                        byte data[] = new byte[chunk_size]; // atualiza contador a cada chunk
                        double total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {

                            if(isCancelled){
                                input.close();
                                break;
                            }

                            // total is a double, so the percentage keeps its fraction. For
                            // example, 1024 of 4096 bytes gives 100 * 1024 / 4096 = 25.0.
                            total += count;
                            // notifica o status do download
                            if (fileLength > 0 && listener != null)
                                listener.onBufferingUpdate(100 * total / (double)fileLength);

                            fileOutReader.write(data, 0, count);
                            if (pipedOutputStream != null) {
                                // PipedOutputStream.write blocks while the pipe's buffer is full,
                                // so a slow reader holds back the whole download.
                                pipedOutputStream.write(data, 0, count);
                                pipedOutputStream.flush();
                            }
                        }
                    } else {
                        if (listener != null) {
                            // GENERAL covers every status not mapped below, such as 500. The
                            // mapped codes are 204 to EMPTY, 404 to NOT_FOUND and 408 to TIMEOUT.
                            HttpRequestManager.ErrorCode errorCode = HttpRequestManager.ErrorCode.GENERAL;
                            switch (conn.getResponseCode()) {
                                case HttpURLConnection.HTTP_NO_CONTENT:
                                    errorCode = HttpRequestManager.ErrorCode.EMPTY;
                                    break;
                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    errorCode = HttpRequestManager.ErrorCode.NOT_FOUND;
                                    break;
                                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                                    errorCode = HttpRequestManager.ErrorCode.TIMEOUT;
                                    break;
                            }
                            listener.onError(errorCode);
                        }
                    }

                } catch (Exception e) {
                    // Network and file errors end up here and are only logged; the listener is not
                    // notified.
                    Log.e("FileDownloader", String.valueOf(e.getMessage()), e);
                } finally {
                    // Closes the file, then the input, then the pipe. An IOException from one
                    // close skips the later closes, but disconnect below still runs.
                    try {
                        if (fileOutReader != null)
                            fileOutReader.close();
                        if (input != null)
                            input.close();
                        if (pipedOutputStream != null)
                            pipedOutputStream.close();
                        Log.d("FileDownloader", "acabei de fechar o arquivo");
                    } catch (IOException f) {
                    }
                    if (conn != null)
                        conn.disconnect();
                }
            }
        });
        download.start();
    }
}
