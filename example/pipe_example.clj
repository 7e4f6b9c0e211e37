;; Prints one pipe, one or-pipe and one compose on an order map.
(require '[garvitro.pipe :refer [pipe or-pipe compose make-error error?]])

(defn add-tax [order] (update order :total * 1.2))
(defn check-stock [order]
  (if (> (:qty order) 10) (make-error "not enough stock" :stock) order))
(defn ship [order] (assoc order :shipped true))

(def order {:id 1 :qty 3 :total 100})

(println "pipe:" (pipe order add-tax check-stock ship))
(defn ship-ten [failure] (assoc order :qty 10 :note (:reason failure)))

(println "or-pipe:" (or-pipe (assoc order :qty 20) check-stock ship-ten))
(let [result (pipe (assoc order :qty 20) (compose add-tax check-stock) ship)]
  (println "compose:" result "error?" (error? result)))
