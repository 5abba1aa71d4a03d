/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch.capture;

import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPErrorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * While capturing, it watches the reader's folder and delivers every file it has not delivered
 * before, in name order, as one touch: fingerTouched, dataAcquired, fingerGone.
 */
public class DPFPCapture {

    private final List<DPFPDataAdapter> datos = new CopyOnWriteArrayList<>();
    private final List<DPFPReaderStatusAdapter> estados = new CopyOnWriteArrayList<>();
    private final List<DPFPSensorAdapter> sensores = new CopyOnWriteArrayList<>();
    private final Set<String> entregados = new HashSet<>();
    private volatile Thread hilo;

    public static File carpeta() {
        return new File(System.getProperty("huellas.carpeta", "huellas"));
    }

    public void addDataListener(DPFPDataAdapter l) {
        datos.add(l);
    }

    public void addReaderStatusListener(DPFPReaderStatusAdapter l) {
        estados.add(l);
    }

    public void addSensorListener(DPFPSensorAdapter l) {
        sensores.add(l);
    }

    /**
     * The listener is dropped here, so no error event ever reaches it, whereas the vendor's
     * capture object keeps registered error listeners and reports reader errors to them.
     */
    public void addErrorListener(DPFPErrorAdapter l) {
    }

    public synchronized void startCapture() {
        if (hilo != null) {
            return;
        }
        hilo = new Thread(this::leer, "lector-huellas");
        hilo.setDaemon(true);
        hilo.start();
    }

    public synchronized void stopCapture() {
        Thread h = hilo;
        hilo = null;
        if (h != null) {
            h.interrupt();
            for (DPFPReaderStatusAdapter l : estados) {
                l.readerDisconnected(new DPFPReaderStatusEvent());
            }
        }
    }

    private void leer() {
        Thread yo = Thread.currentThread();
        for (DPFPReaderStatusAdapter l : estados) {
            l.readerConnect(new DPFPReaderStatusEvent());
        }
        while (hilo == yo) {
            File[] archivos = carpeta().listFiles(File::isFile);
            if (archivos != null) {
                Arrays.sort(archivos);
                for (File f : archivos) {
                    if (hilo != yo) {
                        return;
                    }
                    if (entregados.add(f.getName())) {
                        tocar(f);
                    }
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void tocar(File f) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return;
        }
        for (DPFPSensorAdapter l : sensores) {
            l.fingerTouched(new DPFPSensorEvent());
        }
        DPFPDataEvent evento = new DPFPDataEvent(new DPFPSample(bytes));
        for (DPFPDataAdapter l : datos) {
            l.dataAcquired(evento);
        }
        for (DPFPSensorAdapter l : sensores) {
            l.fingerGone(new DPFPSensorEvent());
        }
    }
}
