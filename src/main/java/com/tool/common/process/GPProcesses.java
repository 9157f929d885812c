/*
 * Reports whether the running Android process is the app's main process or its ":push_j" process
 * by comparing the current process name with the package name. Each check runs once, on its first
 * call, and the memoized result is then returned for the rest of the process's life.
 */
package com.tool.common.process;

import com.norvozo.util_base_module.func.Objects;
import com.norvozo.util_base_module.guava.Supplier;
import com.norvozo.util_base_module.guava.Suppliers;
import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.util.Processes;

public class GPProcesses {

   private static final Supplier<Boolean> mainProcessCheck = Suppliers.synchronizedSupplier(Suppliers.memoize(new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return Objects.equals(Processes.getProcessName(), GlobalContext.getPackageName());
        }
    })
    );


    private static final Supplier<Boolean> pushProcessCheck =  Suppliers.synchronizedSupplier(Suppliers.memoize(new Supplier<Boolean>() {
          @Override
          public Boolean get() {
              // For a package name "a.b", this matches only a process named exactly "a.b:push_j".
              return Objects.equals(Processes.getProcessName(), GlobalContext.getPackageName() + ":push_j");
          }
      }));



    private GPProcesses() {

    }



    public static boolean isMainProcess() {
        return mainProcessCheck.get();
    }



    public static boolean isPushProcess(){
        return pushProcessCheck.get();
    }

}
