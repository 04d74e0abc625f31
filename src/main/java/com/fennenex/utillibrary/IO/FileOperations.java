package com.fennenex.utillibrary.IO;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Faz operacoes diversas com arquivos do disco - excluir, escrever or ler
 */
public class FileOperations {

    /**
     * Interface utilizada para notificar possiveis clientes do objeto de atualizacoes relativas
     * a delecao de objetos - returna o File e boolean indicando se o arquivo foi deletado
     */
    public interface OnFileDeletedListener{
        public void onFileDeleted(File file, boolean isDeleted);
    }

    /**
     * Apaga o arquivo indicado pelo parametro
     * @param context - contexto do app
     * @param path - caminho do arquivo
     * @param callback - callback a ser executada
     */
    public static void deleteFile(Context context, String path, OnFileDeletedListener callback){
        // The callback fires only for an existing path. Its boolean is the result of delete().
        File f = new File(path);

        if(f.exists()){
            callback.onFileDeleted(f, f.delete());
        }
    }

    /**
     * Apaga o diretorio indicado pelo parametro, caso esteja vazio
     * @param path - caminho do diretorio
     * @param callback - callback a ser executada
     */
    public static void deleteDir(String path, OnFileDeletedListener callback){
        File f = new File(path);

        // Only an empty directory is deleted. A non-empty one, or one whose listing fails (null),
        // is left in place and the callback is not called.
        if(f.exists() && f.isDirectory()){
            File[] files = f.listFiles();
            if (files != null && files.length == 0) {
                callback.onFileDeleted(f, f.delete());
            }
        }
    }

    /**
     * Copia de um streamInput para um disco
     * @param in - streamInput
     * @param outputFile - disco para escrita
     * @return - resultado
     */
    public static boolean copyStreamToFile(FileInputStream in, File outputFile) {
        // Takes ownership of in and closes it even on success. Returns false if copying or either
        // close fails.
        BufferedOutputStream out = null;
        try {
            // false means overwrite, so any existing content of outputFile is replaced.
            out = new BufferedOutputStream(new FileOutputStream(outputFile, false));
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checa se um arquivo existe no disco
     * @param context - contexto do app
     * @param fileName - caminho do arquivo
     * @return - resultado, se existe ou nao o arquivo
     */
    public static boolean doesFileExist(Context context, String fileName) {
        // Looks only in the app's private files directory. Any IOException, not just a missing
        // file, counts as "does not exist".
        try {
            context.openFileInput(fileName).close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Le o conteudo de um arquivo
     * @param context - contexto
     * @param fileName - caminho do arquivo a ser lido
     * @return - conteudo lido
     */
    public static String readFile(Context context, String fileName) {
        // Reads the whole private file as UTF-8 in 1024-char blocks. Returns null on any
        // IOException.
        FileInputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            is = context.openFileInput(fileName);
            isr = new InputStreamReader(is, "UTF8");
            reader = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            final int INPUT_BUFFER_SIZE = 1024;
            char data[] = new char[INPUT_BUFFER_SIZE];
            int read;
            while((read = reader.read(data)) != -1) {
                buffer.append(data, 0, read);
            }
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
                if (isr != null)
                    isr.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Escreve o conteudo em um arquivo
     * @param context - contexto do app
     * @param fileName - caminho do arquivo
     * @param content - conteudo a ser escrito
     */
    public static void writeToFile(Context context, String fileName, String content) {
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing content of the file. Failures are only printed.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF8");
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
