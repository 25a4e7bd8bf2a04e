package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for Fabric Loader: launches the mod that fabric.mod.json on the class path names, and
 * weaves its mixins' HEAD injections plainly, by a call at the head of each patched game method.
 */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** Each HEAD @Inject handler, with the mixin instance it runs on. */
    private final Map<Method, Object> heads = new LinkedHashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** As a server's run directory has it: config under the working directory. */
    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }

    public void launch() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (var config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (var name : mixins.getAsJsonArray("mixins")) {
                Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
                Object instance = mixin.getDeclaredConstructor().newInstance();
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && Arrays.stream(inject.at()).anyMatch(at -> at.value().equals("HEAD"))) {
                        handler.setAccessible(true);
                        heads.put(handler, instance);
                    }
                }
            }
        }
        for (var main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
    }

    private static JsonObject read(String resource) throws Exception {
        // Under exec:java the program's classes are not on the system class loader.
        try (var in = FabricLoader.class.getResourceAsStream("/" + resource)) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /** Runs the HEAD handlers that @Inject's method names patch into this one; true when one cancelled it. */
    public boolean cancelsHead(String method, Object... args) throws ReflectiveOperationException {
        for (var head : heads.entrySet()) {
            Inject inject = head.getKey().getAnnotation(Inject.class);
            if (!Arrays.asList(inject.method()).contains(method)) continue;
            CallbackInfo ci = new CallbackInfo(method, inject.cancellable());
            Object[] withCi = Arrays.copyOf(args, args.length + 1);
            withCi[args.length] = ci;
            head.getKey().invoke(head.getValue(), withCi);
            if (ci.isCancelled()) return true;
        }
        return false;
    }
}
