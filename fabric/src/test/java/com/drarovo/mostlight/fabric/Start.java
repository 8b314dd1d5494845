package com.drarovo.mostlight.fabric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import standin.fabric.FabricStart;

/** Runs the Fabric start in this JVM (one start per test class: surefire forks each class) and keeps what it printed. */
record Start(int code, String output) {
    static Start run(String side, Path gameDir, String input) {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        PrintStream out = System.out, err = System.err;
        PrintStream both = new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                seen.write(b);
                out.write(b);
            }
        }, true, StandardCharsets.UTF_8);
        System.setOut(both);
        System.setErr(both);
        try {
            int code = FabricStart.run(side, gameDir, new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            return new Start(code, seen.toString(StandardCharsets.UTF_8));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }
}
