/*
 * Shows a header and a test-print button that sends a command string to a Zebra printer over a TCP
 * connection on a background thread. It also has a network discovery routine that gathers the
 * printers it finds and writes them to standard output.
 */
package com.zallenex.inventorymanagement.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.fragment.HeaderFragment;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.discovery.DiscoveredPrinter;
import com.zebra.sdk.printer.discovery.DiscoveryHandler;
import com.zebra.sdk.printer.discovery.NetworkDiscoverer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintBoxLabelActivity extends AppCompatActivity {
    private Button btnTestPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_box_label);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.homeHeaderFragment, new HeaderFragment())
                .commit();

        btnTestPrint = findViewById(R.id.btnTestPrint);
        btnTestPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTestPrint();
            }
        });
    }

    /**
     * The handler collects printers in its own list as foundPrinter calls arrive and prints them,
     * with a count, only when discoveryFinished runs. Errors reported by discovery are printed. An
     * exception thrown while starting discovery is caught here.
     */
    private void discoverPrinters() {
        DiscoveryHandler discoveryHandler = new DiscoveryHandler() {

            List<DiscoveredPrinter> printers = new ArrayList<>();
            @Override
            public void foundPrinter(DiscoveredPrinter printer) {
                printers.add(printer);
            }

            @Override
            public void discoveryFinished() {
                for(DiscoveredPrinter printer : printers){
                    System.out.println(printer);
                }
                System.out.println("Discovered " + printers.size() + " printers.");
            }

            @Override
            public void discoveryError(String message) {
                System.out.println(message);
            }
        };

        try {
            System.out.println("Discovering printers...");
            NetworkDiscoverer.findPrinters(discoveryHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doTestPrint() {
        // A new single-thread executor is made for each tap, so taps can run at the same time on
        // separate threads.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Connection connection = new TcpConnection("192.168.90.189", 9100);
                int resId = R.drawable.fba_box_label_us;
                Bitmap labelBitmap = BitmapFactory.decodeResource(getResources(), resId);

                try {
                    // The connection must be open before ZebraPrinterFactory.getInstance is called
                    // with it.
                    connection.open();

                    ZebraPrinter printer = ZebraPrinterFactory.getInstance(connection);
                    printer.sendCommand("hello world");

                    connection.close();

                    System.out.println("Printed");
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                    // On failure, closing is tried again inside its own try, so a close error does
                    // not escape the task.
                    try {
                        connection.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
        });
        // Shutdown lets the queued task finish and then refuses new tasks, so the thread ends when
        // the print attempt ends.
        executor.shutdown();
    }

}
